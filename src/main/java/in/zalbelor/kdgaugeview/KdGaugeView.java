/*
 * Draws the dial from the view's size and its styled attributes, and eases the shown value toward
 * each new target. setSpeed records where the needle is and when the move began, then posts the
 * move runnable. That runnable interpolates shownSpeed over animationTime and invalidates the view
 * each frame until the move is done. onDraw reads only shownSpeed, so ring, dot and number follow
 * the eased value, while getSpeed already returns the target.
 */
package in.zalbelor.kdgaugeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial gauge from minSpeed to maxSpeed: a 270 degree ring whose part up to the current speed is
 * drawn in the active colour (the alert colour past speed_limit), division dots every tenth of the
 * range with sub-division dots between them, a speed dot on the ring, and the value with its unit
 * and the limit in the middle. setSpeed moves it to a new value over animationTime milliseconds.
 */
public class KdGaugeView extends View {

    /**
     * Canvas angles are in degrees clockwise from three o'clock: 135 is lower left, and the 270
     * degree sweep ends at 45, lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final int animationTime;
    private final int dialActiveColor, dialInactiveColor, dialSpeedAlertColor, dialSpeedColor;
    private final int divisionCircleColor, subDivisionCircleColor;
    private final float maxSpeed, minSpeed, speedLimit;
    private final float speedDialRingInnerPadding, speedDialRingWidth;
    private final int speedLimitTextColor, speedTextColor, unitOfMeasurementTextColor;
    private final float speedLimitTextSize, speedTextSize, unitOfMeasurementTextSize;
    private final String unitOfMeasurement;
    /**
     * The target value; shownSpeed is what is drawn, fromSpeed is where the current move began,
     * and moveStart is that moment in uptime milliseconds.
     */
    private float speed;
    private float shownSpeed;
    private float fromSpeed;
    private long moveStart;

    public KdGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default sizes are written in dp and turned into pixels with the screen density; sizes
        // set in XML already come in pixels from getDimension.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.kdgaugeview);
        // A time of 0, the default, makes every move jump to its target in a single step.
        animationTime = a.getInt(R.styleable.kdgaugeview_animationTime, 0);
        dialActiveColor = a.getColor(R.styleable.kdgaugeview_dialActiveColor, Color.GREEN);
        dialInactiveColor = a.getColor(R.styleable.kdgaugeview_dialInactiveColor, Color.DKGRAY);
        dialSpeedAlertColor = a.getColor(R.styleable.kdgaugeview_dialSpeedAlertColor, Color.RED);
        dialSpeedColor = a.getColor(R.styleable.kdgaugeview_dialSpeedColor, Color.WHITE);
        divisionCircleColor = a.getColor(R.styleable.kdgaugeview_divisionCircleColor, Color.WHITE);
        maxSpeed = a.getFloat(R.styleable.kdgaugeview_maxSpeed, 100f);
        minSpeed = a.getFloat(R.styleable.kdgaugeview_minSpeed, 0f);
        speed = a.getFloat(R.styleable.kdgaugeview_speed, minSpeed);
        speedDialRingInnerPadding = a.getDimension(R.styleable.kdgaugeview_speedDialRingInnerPadding, 8 * dp);
        speedDialRingWidth = a.getDimension(R.styleable.kdgaugeview_speedDialRingWidth, 12 * dp);
        speedLimitTextColor = a.getColor(R.styleable.kdgaugeview_speedLimitTextColor, Color.LTGRAY);
        speedLimitTextSize = a.getDimension(R.styleable.kdgaugeview_speedLimitTextSize, 12 * dp);
        speedTextColor = a.getColor(R.styleable.kdgaugeview_speedTextColor, Color.WHITE);
        speedTextSize = a.getDimension(R.styleable.kdgaugeview_speedTextSize, 40 * dp);
        // By default the limit is maxSpeed, so the alert colour appears only for a value set above
        // the range.
        speedLimit = a.getFloat(R.styleable.kdgaugeview_speed_limit, maxSpeed);
        subDivisionCircleColor = a.getColor(R.styleable.kdgaugeview_subDivisionCircleColor, Color.GRAY);
        String unit = a.getString(R.styleable.kdgaugeview_unitOfMeasurement);
        unitOfMeasurement = unit == null ? "" : unit;
        unitOfMeasurementTextColor = a.getColor(R.styleable.kdgaugeview_unitOfMeasurementTextColor, Color.WHITE);
        unitOfMeasurementTextSize = a.getDimension(R.styleable.kdgaugeview_unitOfMeasurementTextSize, 16 * dp);
        a.recycle();
        // The first draw shows the XML value at once, with no move from zero.
        shownSpeed = speed;
    }

    /** The value the gauge shows, or is moving to. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(int newSpeed) {
        // Starting from the value now drawn, not the old target, lets a value set mid-move carry
        // on from where the needle is.
        fromSpeed = shownSpeed;
        speed = newSpeed;
        moveStart = SystemClock.uptimeMillis();
        // Dropping any pending step first keeps a single move loop running.
        removeCallbacks(move);
        post(move);
    }

    /** One step of the move to speed, each frame until animationTime has passed. */
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            // Fraction of the move done, capped at 1: with animationTime 400, a step 100 ms in
            // gives 0.25 and moves a quarter of the way from fromSpeed to speed.
            float done = animationTime > 0
                    ? Math.min(1f, (SystemClock.uptimeMillis() - moveStart) / (float) animationTime) : 1f;
            shownSpeed = fromSpeed + (speed - fromSpeed) * done;
            invalidate();
            if (done < 1f) {
                // About 60 steps a second until the fraction reaches 1; that last step draws the
                // target itself.
                postDelayed(this, 16);
            }
        }
    };

    /** The angle of a value on the ring, values outside the range held at its ends. */
    private float angleOf(float value) {
        // For example, with a range of 0 to 100, the value 40 gives fraction 0.4 and angle 135 +
        // 108 = 243.
        float fraction = (value - minSpeed) / (maxSpeed - minSpeed);
        return START_ANGLE + SWEEP_ANGLE * Math.max(0f, Math.min(1f, fraction));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Half the stroke width is taken off so the thick ring stays inside the smaller side: 300
        // by 400 px with a 36 px ring gives radius 132.
        float radius = size / 2f - speedDialRingWidth / 2f;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(speedDialRingWidth);
        paint.setColor(dialInactiveColor);
        canvas.drawArc(ring, START_ANGLE, SWEEP_ANGLE, false, paint);
        // The alert colour is used only strictly above the limit; a value equal to it stays in the
        // active colour.
        paint.setColor(shownSpeed > speedLimit ? dialSpeedAlertColor : dialActiveColor);
        // The sweep is measured from the start, so it is 0 at minSpeed and 270 at maxSpeed.
        canvas.drawArc(ring, START_ANGLE, angleOf(shownSpeed) - START_ANGLE, false, paint);

        paint.setStyle(Paint.Style.FILL);
        float dotRadius = radius - speedDialRingWidth / 2f - speedDialRingInnerPadding;
        // 21 dots at each twentieth of the sweep: even i are the 11 division dots at every tenth
        // of the range, odd i the sub-division dots halfway between; their radii are in pixels.
        for (int i = 0; i <= 20; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / 20f);
            paint.setColor(i % 2 == 0 ? divisionCircleColor : subDivisionCircleColor);
            canvas.drawCircle(cx + dotRadius * (float) Math.cos(angle),
                    cy + dotRadius * (float) Math.sin(angle), i % 2 == 0 ? 3f : 1.5f, paint);
        }
        double speedAngle = Math.toRadians(angleOf(shownSpeed));
        paint.setColor(dialSpeedColor);
        // Centred on the ring's mid-line with a radius of 0.7 ring widths, so the speed dot is
        // wider than the ring.
        canvas.drawCircle(cx + radius * (float) Math.cos(speedAngle),
                cy + radius * (float) Math.sin(speedAngle), speedDialRingWidth * 0.7f, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(speedTextColor);
        paint.setTextSize(speedTextSize);
        // The value is rounded to a whole number; lowering the baseline by a third of the text
        // size roughly centres the digits on cy.
        canvas.drawText(String.valueOf(Math.round(shownSpeed)), cx, cy + speedTextSize / 3f, paint);
        paint.setColor(unitOfMeasurementTextColor);
        paint.setTextSize(unitOfMeasurementTextSize);
        canvas.drawText(unitOfMeasurement, cx, cy + speedTextSize / 3f + unitOfMeasurementTextSize * 1.2f, paint);
        paint.setColor(speedLimitTextColor);
        paint.setTextSize(speedLimitTextSize);
        // The limit sits 0.8 of the radius below the centre, in the open bottom of the ring.
        canvas.drawText(String.valueOf(Math.round(speedLimit)), cx, cy + radius * 0.8f, paint);
    }
}
