/*
 * Exercises the My tab's coupon screens with Robolectric, with the backend store re-seeded for
 * each test by BackendTest's rule. The coupons helper logs a user in and waits until the coupon
 * list has rows, and redeem types a code and taps the redeem button. The checks then look both at
 * rows, found by their text through MyHost.row, and at the couponUsers records in the store. Staff
 * confirmation starts from a QR picture drawn in memory and fed to the scanner view's decoder, so
 * no camera frame is needed. The same code typed by hand afterwards is refused. The last test
 * seeds extra invalid coupons to page through the invalid list.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.CouponResultActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.DiscountCouponActivityV2;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.DiscountCouponDetailsActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.EnterCouponCodeActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.FailureDiscountCouponActivityV2;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.ScanQrcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The My tab's coupons: the list, redeeming a code, a voucher's details and shop, the invalid list, and staff confirming a voucher. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends BackendTest {

    /**
     * Returns the couponUsers record with this id, or null once the record has been deleted.
     */
    private JSONObject couponUser(String id) {
        return mBackend.store().get("couponUsers", "couponUserId", id);
    }

    /**
     * Logs in with the seeded password, then waits for at least one coupon row so callers can look
     * up rows at once.
     */
    private DiscountCouponActivityV2 coupons(String email) throws Exception {
        AppHost.logIn(email, "Seoul2024");
        DiscountCouponActivityV2 list = Robolectric.buildActivity(DiscountCouponActivityV2.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_discount);
        assertTrue(AppHost.settleUntil(() -> rows.getAdapter().getItemCount() > 0));
        return list;
    }

    /**
     * Sets the code field's text directly, then taps the redeem button beside it.
     */
    private static void redeem(DiscountCouponActivityV2 list, String code) {
        ((EditText) list.findViewById(R.id.edit_discuont_code)).setText(code);
        list.findViewById(R.id.tv_discuont_code).performClick();
    }

    @Test
    public void redeemedCodeJoinsTheList() throws Exception {
        DiscountCouponActivityV2 list = coupons("mina@mail.example");
        redeem(list, "HELLO3K");
        // Redeeming HELLO3K adds exactly one couponUsers record for coupon 6, owned by user 1, and
        // its row appears in the list.
        assertTrue(AppHost.settleUntil(() -> MyHost.row(list.findViewById(R.id.recycler_discount), "3,000 off any order") != null));
        assertEquals(1, mBackend.store().where("couponUsers", "couponId", "6").size());
        assertEquals("1", mBackend.store().get("couponUsers", "couponId", "6").getString("userId"));
    }

    @Test
    public void unknownOrAlreadyRedeemedCodeIsRefused() throws Exception {
        DiscountCouponActivityV2 list = coupons("mina@mail.example");
        // An unknown code and an already redeemed one each get their own toast. The count for
        // coupon 2 staying at 2 shows that no record was added.
        redeem(list, "NOSUCHCODE");
        assertTrue(AppHost.settleUntil(() -> "There is no coupon with this code".equals(ShadowToast.getTextOfLatestToast())));
        redeem(list, "WELCOME10");
        assertTrue(AppHost.settleUntil(() -> "This code has already been redeemed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, mBackend.store().where("couponUsers", "couponId", "2").size());
    }

    @Test
    public void voucherDetailsShowItsShopOnTheMapAndExpiredOnesAreListedApart() throws Exception {
        DiscountCouponActivityV2 list = coupons("hana@mail.example");
        RecyclerView rows = list.findViewById(R.id.recycler_discount);
        // The voucher's use button opens its details, which show its code and opening hours.
        MyHost.row(rows, "Free hanbok rental").findViewById(R.id.tv_immediate_use).performClick();
        DiscountCouponDetailsActivity details = AppHost.follow(list, DiscountCouponDetailsActivity.class);
        AppHost.settle(300);
        assertTrue(AppHost.screen(details).contains("KT-C-1006"));
        assertTrue(AppHost.screen(details).contains("Mon-Sun 09:00-19:00"));
        RecyclerView shops = details.findViewById(R.id.rv_details_list);
        // Tapping a shop's address starts the map screen with that shop's coordinate string.
        MyHost.row(shops, "37 Gyedong-gil").findViewById(R.id.tv_adress).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapForPositionActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("126.985,37.582", map.getStringExtra("coordinate"));

        // The invalid list holds the expired coupon but not the voucher that is still valid.
        list.findViewById(R.id.layout_discount).performClick();
        FailureDiscountCouponActivityV2 expired = AppHost.follow(list, FailureDiscountCouponActivityV2.class);
        RecyclerView invalid = expired.findViewById(R.id.rv_discount);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(invalid, "Spring sale 5,000 off") != null));
        assertNull(MyHost.row(invalid, "Free hanbok rental"));
    }

    @Test
    public void longPressDeletesACoupon() throws Exception {
        DiscountCouponActivityV2 list = coupons("mina@mail.example");
        RecyclerView rows = list.findViewById(R.id.recycler_discount);
        // A long press asks for confirmation; once confirmed, coupon user 1003 leaves both the
        // store and the list.
        MyHost.row(rows, "20,000 off a charter car").performLongClick();
        MyHost.confirm();
        assertTrue(AppHost.settleUntil(() -> couponUser("1003") == null));
        assertTrue(AppHost.settleUntil(() -> MyHost.row(rows, "20,000 off a charter car") == null));
    }

    /** A QR code picture of the text, black on white, as a camera frame would hold it. */
    private static Bitmap qrPicture(String text) throws Exception {
        // QRCodeWriter returns a matrix of at least 240 by 240, so every get in the loops below
        // stays inside it.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Each set module becomes a black pixel and each unset one a white pixel, covering
                // every pixel of the bitmap.
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    @Test
    public void staffScanAVoucherAndConfirmItsUseThenItIsRefused() throws Exception {
        AppHost.logIn("wei@mail.example", "Seoul2024");
        // Camera and storage permissions are granted first, so the scanner screen starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanQrcodeActivity scan = Robolectric.buildActivity(ScanQrcodeActivity.class).setup().get();
        ((ZBarView) scan.findViewById(R.id.zbarview)).decodeQRCode(qrPicture("KT-C-1006"));
        assertTrue(AppHost.settleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null));
        CouponResultActivity result = AppHost.follow(scan, CouponResultActivity.class);
        assertTrue(AppHost.screen(result).contains("Free hanbok rental, 2 hours"));
        result.findViewById(R.id.btn_confirm_use).performClick();
        // Confirming use sets coupon user 1006's status to 2. Confirming the dialog that follows
        // finishes the result screen.
        assertTrue(AppHost.settleUntil(() -> "2".equals(couponUser("1006").getString("status"))));
        AppHost.settle(200);
        MyHost.confirm();
        assertTrue(result.isFinishing());

        ScanQrcodeActivity again = Robolectric.buildActivity(ScanQrcodeActivity.class).setup().get();
        // The same code entered by hand is now refused with the invalid-coupon dialog, and its
        // record is kept in the store.
        again.findViewById(R.id.btn_enter_coupon_code).performClick();
        EnterCouponCodeActivity enter = AppHost.follow(again, EnterCouponCodeActivity.class);
        ((EditText) enter.findViewById(R.id.edt_enter_coupon_code)).setText("KT-C-1006");
        enter.findViewById(R.id.btn_enter_coupon_code).performClick();
        assertTrue(AppHost.settleUntil(() -> MyHost.dialogShows(enter.getString(R.string.invalid_coupon))));
        assertNotNull(couponUser("1006"));
    }

    @Test
    public void invalidListShowsEachCouponOnceAfterReturningToIt() throws Exception {
        // Ten invalid coupons of coupon 7 are added for user 1, so the invalid list runs past its
        // first load of 10.
        for (int i = 0; i < 10; i++) {
            mBackend.store().add("couponUsers", "couponUserId", JSONObject.parseObject("{couponUserId:'20" + i
                    + "',couponId:'7',userId:'1',status:'2',codeX:'KT-C-20" + i + "',time:'2026-11-1" + i + " 10:00:00'}"));
        }
        AppHost.logIn("mina@mail.example", "Seoul2024");
        ActivityController<FailureDiscountCouponActivityV2> screen = Robolectric.buildActivity(FailureDiscountCouponActivityV2.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_discount);
        assertTrue(AppHost.settleUntil(() -> rows.getAdapter().getItemCount() == 10));
        // Scrolling to the end loads the rest, bringing the list to 12 rows.
        rows.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> rows.getAdapter().getItemCount() == 12));
        // After a pause and resume, scrolling back up and down again must not load any row twice,
        // so the count stays at 12.
        screen.pause().resume();
        AppHost.settleRequests();
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        AppHost.settleRequests();
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
