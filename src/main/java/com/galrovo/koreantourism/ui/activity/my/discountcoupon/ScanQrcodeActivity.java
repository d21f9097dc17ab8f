/*
 * Scans a QR code with the ZBar camera view, looks the scanned text up on the server as a coupon
 * code, and then either opens the coupon result screen or shows an invalid-coupon message and
 * resumes scanning. Each time the activity starts, it checks the camera and storage permissions;
 * once they are granted, either at once or through the EasyPermissions callbacks, the camera opens
 * and spotting begins. onStop closes the camera and onDestroy releases the scanner view, so the
 * camera is held only while the screen is visible. The flash toggle and the brightness callback
 * each change only their own piece of UI text.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CouponDeatilBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @ClassName: ScanQrcodeActivity
 * @Description: 二维码扫描页面
 */
public class ScanQrcodeActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

	private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

	@BindView(R.id.tb_scan_qrcode)
	TitleBar mTbScanQrcode;
	@BindView(R.id.zbarview)
	ZBarView mZBarView;
	@BindView(R.id.tv_open_light)
	TextView mTvOpenLight;

	/**
	 * True after the toggle button has turned the flashlight on. Only that button changes it, and
	 * the flag decides both the next action and the label text.
	 */
	boolean onOffFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_qrcode);
		ButterKnife.bind(this);
		mTbScanQrcode.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(View v) {
				finish();
			}

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onRightClick(View v) {

			}
		});
		// Routes scan results, brightness changes and camera-open errors back to this activity's
		// Delegate methods.
		mZBarView.setDelegate(this);
	}

	@OnClick({R.id.tv_open_light, R.id.btn_enter_coupon_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_open_light:
				if (!onOffFlag) {
					mZBarView.openFlashlight();
					mTvOpenLight.setText(mctx.getResources().getString(R.string.turn_off_flash));
					onOffFlag = true;
				} else {
					mZBarView.closeFlashlight();
					mTvOpenLight.setText(mctx.getResources().getString(R.string.turn_on_flash));
					onOffFlag = false;
				}
				break;
			case R.id.btn_enter_coupon_code:
				gotoActivity(EnterCouponCodeActivity.class);
				break;
		}
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		LogUtils.d("scan result-->" + result);
		vibrate();
		// The failure paths in getCoupon call startSpot to scan again; the "1" status branch
		// leaves this screen for the result activity.
		getCoupon(result);
	}

	private void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
		// The darkness hint is appended to whatever tip is already showing and removed again. For
		// example, tip "T" becomes "T"+hint when the view turns dark; the contains check stops it
		// being added twice. When light returns, the substring cut at the first occurrence brings
		// it back to "T".
		String tipText = mZBarView.getScanBoxView().getTipText();
		String ambientBrightnessTip = mctx.getResources().getString(R.string.environment_dark);
		if (isDark) {
			if (!tipText.contains(ambientBrightnessTip)) {
				mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
			}
		} else {
			if (tipText.contains(ambientBrightnessTip)) {
				tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
				mZBarView.getScanBoxView().setTipText(tipText);
			}
		}
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		LogUtils.d("打开相机出错");
	}

	/**
	 * Sends the scanned text as the "code" query parameter, along with the selected language and
	 * the stored token as a Bearer header. The request is tagged with this activity.
	 */
	private void getCoupon(String code) {
		OkGo.<String>get("https://www.tour-app.example/DaHanApi/Coupon/detailByCode")
				.tag(this)
				.headers("language", LocalManageUtil.getSelectLanguage(mctx))
				.headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
				.params("code", code)
				.execute(new StringDialogCallback(this) {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("获取扫码结果请求券码数据 == " + response.body());
						try {
							CouponDeatilBean couponDeatilBean = JSON.parseObject(response.body(), CouponDeatilBean.class);
							// A non-200 code and a status of "0" both show the same invalid-coupon
							// dialog, whose OK button restarts spotting. A status other than "0"
							// or "1" takes neither branch.
							if (couponDeatilBean.getCode() == 200) {
								if ("0".equals(couponDeatilBean.getData().getStatus())) {
									MessageDialog.show(ScanQrcodeActivity.this, "", mctx.getResources().getString(R.string.invalid_coupon),
											mctx.getResources().getString(R.string.confirmation))
											.setOkButton((baseDialog, v) -> {
												mZBarView.startSpot();
												return false;
											});
								} else if ("1".equals(couponDeatilBean.getData().getStatus())) {
									Bundle bundle = new Bundle();
									// The coupon data goes to CouponResultActivity as a
									// Serializable under the key "data".
									bundle.putSerializable("data", couponDeatilBean.getData());
									gotoActivity(CouponResultActivity.class, bundle, true);
								}
							} else {
								MessageDialog.show(ScanQrcodeActivity.this, "", mctx.getResources().getString(R.string.invalid_coupon),
										mctx.getResources().getString(R.string.confirmation))
										.setOkButton((baseDialog, v) -> {
											mZBarView.startSpot();
											return false;
										});
							}
						} catch (Exception e) {
							// A JSON parse failure, or a null data object reached in the status
							// checks, ends up here. It shows a toast instead of a dialog and
							// resumes scanning at once.
							LogUtils.e(e);
							ToastUtil.showToast(mctx.getResources().getString(R.string.invalid_coupon));
							mZBarView.startSpot();
						}
					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The check runs in onStart rather than onCreate, so the camera reopens after onStop has
		// closed it, for example on return from the app settings screen.
		requestCodeQRCodePermissions();
	}

	@Override
	protected void onStop() {
		mZBarView.stopCamera();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mZBarView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions calls onPermissionsGranted or onPermissionsDenied from here. Once every
		// requested permission is granted, it also runs the method annotated with
		// REQUEST_CODE_QRCODE_PERMISSIONS.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		LogUtils.d("get permission");
		mZBarView.startCamera();
		mZBarView.startSpotAndShowRect();
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		LogUtils.d("Permission Denied");
		// If the user has blocked a permission for good, no prompt can appear again, so the app
		// settings dialog is shown instead. Its result comes back to onActivityResult.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// This branch only logs. The permission check itself runs again in onStart when the
		// settings screen closes.
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			LogUtils.d("last get permission");
		}
	}

	/**
	 * 检查权限
	 */
	@AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
	private void requestCodeQRCodePermissions() {
		// The camera and external storage permissions are requested together, so both must be held
		// before the camera opens from this path.
		String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (!EasyPermissions.hasPermissions(this, perms)) {
			EasyPermissions.requestPermissions(this, mctx.getResources().getString(R.string.nedd_permission), REQUEST_CODE_QRCODE_PERMISSIONS, perms);
		} else {
			LogUtils.d("has permission");
			mZBarView.startCamera();
			mZBarView.startSpotAndShowRect();
		}
	}
}
