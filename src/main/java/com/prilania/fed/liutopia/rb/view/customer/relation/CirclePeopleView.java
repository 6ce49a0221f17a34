/*
 * Draws a relationship diagram for one customer on a filled background: a filled circle in the
 * centre labelled with the truncated `childSub` text, then one coloured dot for each entry in
 * `lists`, placed at evenly spaced angles around the centre. Each dot is labelled with the
 * person's truncated name and relation value, and a thin line joins it to the centre circle.
 * `setFieldInfo` and `setChildSub` only store data and request no redraw, so their values appear
 * on the next `onDraw`. Every `onDraw` builds fresh `Paint` objects and recomputes the centre from
 * the current width and height.
 */
package com.prilania.fed.liutopia.rb.view.customer.relation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.View;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.react.bean.RelationPersonRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CirclePeopleView extends View {
    private Context mContext;
    private Paint paint;
    private float YPoint;
    private float XPoint;
    private int[] colors;
    private List<RelationPersonRes> lists = new ArrayList<>();
    private Paint mUserPaint;
    /**
     * Ring radius in raw pixels, not dp. It is multiplied directly by cos/sin, so the ring's size
     * on screen varies with screen density.
     */
    private static final int DISTANCE_CIRCLE = 300;
    private static final int DISTANCE_CIRCLE_LONG = DISTANCE_CIRCLE + 20;
    private String childSub = "默认";
    private OnCirclePeopleViewClick mOnCirclePeopleViewClick;
    public CirclePeopleView(Context context) {
        super(context);
        mContext = context;
        // Dot colours come from a resource array and are picked by index modulo the array length,
        // so lists longer than the array reuse colours in order.
        colors = context.getResources().getIntArray(R.array.relation_color);
    }

    public CirclePeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        colors = context.getResources().getIntArray(R.array.relation_color);
    }

    public CirclePeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        colors = context.getResources().getIntArray(R.array.relation_color);
    }

    public void setOnCirclePeopleViewClick(OnCirclePeopleViewClick onCirclePeopleViewClick) {
        mOnCirclePeopleViewClick = onCirclePeopleViewClick;
    }

    /**
     * Replaces the current entries with those of the given list. The view keeps its own list
     * object, so later adds or removes on the caller's list do not change it; a null argument
     * makes `addAll` throw.
     */
    public void setFieldInfo(List<RelationPersonRes> list){
        lists.clear();
        lists.addAll(list);
    }

    public void setChildSub(String childSub) {
        this.childSub = childSub;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画布背景色
        canvas.drawColor(mContext.getResources().getColor(R.color.blue_1436B8));
        //创建画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStyle(Paint.Style.FILL);
        //先 抗锯齿
        paint.setAntiAlias(true);
        //中心圆画笔
        paint.setColor(mContext.getResources().getColor(R.color.blue_3855EE));
        paint.setStrokeWidth(CirclePeopleView.dip2px(BaseApplication.getInstance(), 2));
        //中心点坐标
        XPoint = getWidth() / 2;
        YPoint = getHeight() / 2;
        //画 小圆
        canvas.drawCircle(XPoint, YPoint, CirclePeopleView.dip2px(BaseApplication.getInstance(), 26), paint);

        //用户 画笔
        mUserPaint = new Paint();
        mUserPaint.setColor(Color.WHITE);
        mUserPaint.setTextSize(CirclePeopleView.dip2px(BaseApplication.getInstance(), 12));
        mUserPaint.setStyle(Paint.Style.FILL);
        mUserPaint.setTextAlign(Align.CENTER);    //从中间开始绘制
        mUserPaint.setAntiAlias(true);

        //计算绘制文字的基准线
        Paint.FontMetrics fm3 = mUserPaint.getFontMetrics();
        float ascent = fm3.top;
        float descent = fm3.bottom;
        // Centres the text vertically on the circle by moving the baseline by half of (top +
        // bottom). For example, top -14 and bottom 4 give a baseline of YPoint + 7 - 2 = YPoint +
        // 5.
        int circleMiddleLine = (int) (YPoint - ascent/2 - descent/2);

        //默认名字
        canvas.drawText(getSubText(childSub), XPoint, circleMiddleLine, mUserPaint);

        int size = lists.size();
        //绘制 和默认连接的 小圆
        if (lists != null && size > 0) {
            //连连看 角度
            double lenght = (Math.PI / 180) * 360 / size;
            for (int i = 0; i < size; i++) {
                //圆点画笔
                paint.setColor(colors[i % colors.length]);
                //圆点画笔
                paint.setStrokeWidth(CirclePeopleView.dip2px(BaseApplication.getInstance(), 2));
                //角度问题所在  不要与坐标系弄混 正常 中间为原点 左方向为负轴 右方向为正轴 上方向为正轴 下方向为负轴
                //beta 是画布坐标系中的值 也是cos弧度值 cos 本身为x轴正方向值 带入 正轴为原点 右方向为正轴 下方向为正轴
                double beta = 5 + i * lenght;
                int distance = DISTANCE_CIRCLE;
                // When |cos| is above 0.7 (within about 45° of horizontal), the radius becomes a
                // random 320 to 349 px. It is re-rolled on every draw, so those dots can sit at a
                // different distance after each redraw.
                if((Math.cos(beta) > 0.7) || (Math.cos(beta) < -0.7)){
                    Random random = new Random();
                    distance = 320 + random.nextInt(30);
                }
                //控制小圆的

                canvas.drawCircle(XPoint + (float) Math.cos(beta) * distance, YPoint + (float) Math.sin(beta) * distance, CirclePeopleView.dip2px(BaseApplication.getInstance(), 15), paint);
                //关系人名字
                paint.setColor(Color.WHITE);
                paint.setTextSize(CirclePeopleView.dip2px(BaseApplication.getInstance(), 10));
                paint.setTextAlign(Align.LEFT);
                // The name is left-aligned 45 px right of the dot centre and cut to 4 characters
                // plus "...".
                canvas.drawText(getRelationSubText(lists.get(i).getToCustomerName()), XPoint + (float) Math.cos(beta) * distance + 45, YPoint + (float) Math.sin(beta) * distance, paint);
                //关系内容
                canvas.drawText(lists.get(i).getCustomerRelationValue(), XPoint + (float) Math.cos(beta) * distance + 44, YPoint + (float) Math.sin(beta) * distance + CirclePeopleView.dip2px(BaseApplication.getInstance(), 12), paint);

                //主要是 Math 弧度 不是 角度 6.28 弧度 约=360度 正向 左方向为负轴 右方向为正轴 上方向为正轴 下方向为负轴

                //绘制 连接线
                //画笔
                paint.setColor(mContext.getResources().getColor(R.color.FFB76A));
                paint.setStrokeWidth(1);
                // The line runs from the edge of the 26dp centre circle out to the ring radius
                // minus the 15dp dot radius, along the same angle as the dot.
                canvas.drawLine(XPoint + (float) Math.cos(beta) * CirclePeopleView.dip2px(BaseApplication.getInstance(), 26), YPoint + (float) Math.sin(beta) * CirclePeopleView.dip2px(BaseApplication.getInstance(), 26), XPoint + (float) Math.cos(beta) * (distance - CirclePeopleView.dip2px(BaseApplication.getInstance(), 15)), YPoint + (float) Math.sin(beta) * (distance - CirclePeopleView.dip2px(BaseApplication.getInstance(), 15)), paint);
            }
        }
    }


    /**
     * Converts dp to pixels by multiplying by the display density and truncating. For example,
     * 26dp at density 3.0 gives 78 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Returns the first 3 characters plus "..." for longer text, the text itself for 1 to 3
     * characters, and "" for null or empty text.
     */
    private String getSubText(String text) {
        String str;
        if (text != null && text.length() > 0) {
            if (text.length() > 3) {
                str = text.substring(0, 3) + "...";
            } else {
                str = text;
            }
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Same rule as `getSubText` but with a 4-character limit. A 6-character name becomes its first
     * 4 characters plus "...".
     */
    private String getRelationSubText(String text) {
        String str;
        if (text != null && text.length() > 0) {
            if (text.length() > 4) {
                str = text.substring(0, 4) + "...";
            } else {
                str = text;
            }
        } else {
            str = "";
        }
        return str;
    }

    public interface OnCirclePeopleViewClick {
        void onClick(String pin);
    }
}
