package in.zalbelor.kdgaugeview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int animationTime = 0x7f03002d;
        public static final int dialActiveColor = 0x7f0300e1;
        public static final int dialInactiveColor = 0x7f0300e2;
        public static final int dialSpeedAlertColor = 0x7f0300e3;
        public static final int dialSpeedColor = 0x7f0300e4;
        public static final int divisionCircleColor = 0x7f0300ed;
        public static final int maxSpeed = 0x7f0301e2;
        public static final int minSpeed = 0x7f0301e5;
        public static final int speed = 0x7f03022b;
        public static final int speedDialRingInnerPadding = 0x7f03022c;
        public static final int speedDialRingWidth = 0x7f03022d;
        public static final int speedLimitTextColor = 0x7f03022e;
        public static final int speedLimitTextSize = 0x7f03022f;
        public static final int speedTextColor = 0x7f030230;
        public static final int speedTextSize = 0x7f030231;
        public static final int speed_limit = 0x7f030232;
        public static final int subDivisionCircleColor = 0x7f030249;
        public static final int unitOfMeasurement = 0x7f0302b4;
        public static final int unitOfMeasurementTextColor = 0x7f0302b5;
        public static final int unitOfMeasurementTextSize = 0x7f0302b6;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] kdgaugeview = {
                0x7f03002d,
                0x7f0300e1,
                0x7f0300e2,
                0x7f0300e3,
                0x7f0300e4,
                0x7f0300ed,
                0x7f0301e2,
                0x7f0301e5,
                0x7f03022b,
                0x7f03022c,
                0x7f03022d,
                0x7f03022e,
                0x7f03022f,
                0x7f030230,
                0x7f030231,
                0x7f030232,
                0x7f030249,
                0x7f0302b4,
                0x7f0302b5,
                0x7f0302b6
        };
        public static final int kdgaugeview_animationTime = 0;
        public static final int kdgaugeview_dialActiveColor = 1;
        public static final int kdgaugeview_dialInactiveColor = 2;
        public static final int kdgaugeview_dialSpeedAlertColor = 3;
        public static final int kdgaugeview_dialSpeedColor = 4;
        public static final int kdgaugeview_divisionCircleColor = 5;
        public static final int kdgaugeview_maxSpeed = 6;
        public static final int kdgaugeview_minSpeed = 7;
        public static final int kdgaugeview_speed = 8;
        public static final int kdgaugeview_speedDialRingInnerPadding = 9;
        public static final int kdgaugeview_speedDialRingWidth = 10;
        public static final int kdgaugeview_speedLimitTextColor = 11;
        public static final int kdgaugeview_speedLimitTextSize = 12;
        public static final int kdgaugeview_speedTextColor = 13;
        public static final int kdgaugeview_speedTextSize = 14;
        public static final int kdgaugeview_speed_limit = 15;
        public static final int kdgaugeview_subDivisionCircleColor = 16;
        public static final int kdgaugeview_unitOfMeasurement = 17;
        public static final int kdgaugeview_unitOfMeasurementTextColor = 18;
        public static final int kdgaugeview_unitOfMeasurementTextSize = 19;
    }
}
