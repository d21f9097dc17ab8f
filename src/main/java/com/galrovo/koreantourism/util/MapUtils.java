package com.galrovo.koreantourism.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.galrovo.koreantourism.R;

/**
 * Map markers and hand-over to a navigation app. Coordinates come from the server as
 * "longitude,latitude" (WGS-84); callers pass the two parts in that order.
 */
public class MapUtils {
    private static final String GOOGLE_MAPS = "com.google.android.apps.maps";
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";

    /**
     * A round marker in the app colour with the stop's number in white, e.g. "3" for the third
     * stop of a day.
     */
    public static Bitmap getMarkerView(Context context, String number) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (28 * density + 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(ContextCompat.getColor(context, R.color.AppColor));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(14 * density);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextAlign(Paint.Align.CENTER);
        float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(number == null ? "" : number, size / 2f, baseline, text);
        return bitmap;
    }

    public static void startNaviGoogle(Context context, String lng, String lat) {
        if (isEmpty(lng, lat)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng));
        intent.setPackage(GOOGLE_MAPS);
        startOrShowOnMap(context, intent, lng, lat);
    }

    public static void startNaviBaidu(Context context, String lng, String lat) {
        if (isEmpty(lng, lat)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lng + "|name:&coord_type=wgs84&mode=driving&src=" + context.getPackageName()));
        intent.setPackage(BAIDU_MAP);
        startOrShowOnMap(context, intent, lng, lat);
    }

    /** dev=1: the coordinates are WGS-84 and Gaode converts them. */
    public static void startNaviGaode(Context context, String lng, String lat) {
        if (isEmpty(lng, lat)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
        intent.setPackage(GAODE_MAP);
        startOrShowOnMap(context, intent, lng, lat);
    }

    private static boolean isEmpty(String lng, String lat) {
        return lng == null || lat == null || lng.trim().isEmpty() || lat.trim().isEmpty();
    }

    /**
     * Starts the chosen map app; when it is not installed, any map app is asked to show the place
     * (geo: link). With no map app at all nothing happens.
     */
    private static void startOrShowOnMap(Context context, Intent intent, String lng, String lat) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
