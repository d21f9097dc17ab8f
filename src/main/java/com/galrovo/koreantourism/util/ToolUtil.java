package com.galrovo.koreantourism.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: routing keys, empty views, clipboard, phone, price arithmetic,
 * input checks, password hashing, app and device facts, rating and customer service.
 */
public class ToolUtil {
    /**
     * Fixed app salt of the stored password credential. Register and reset send
     * getSaltMD5(password); login sends md5(time + salt + getSaltMD5(password)) with the time and
     * salt of UserSalt/getUserSalt, so the server can check it against what it stored.
     */
    private static final String PASSWORD_SALT = "koreantourism";
    /** 6 to 16 characters without spaces, with at least one letter and one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{6,16}$");

    /**
     * The routing key of a product/banner href. hrefs come as "module,Key" (e.g.
     * "mall,HomeTicket") or as the bare key; a missing href gives "".
     */
    public static String getJumpPHref(String href) {
        if (href == null) {
            return "";
        }
        String[] parts = href.split(",");
        if (parts.length == 0) {
            return "";
        }
        return (parts.length > 1 ? parts[1] : parts[0]).trim();
    }

    /**
     * The "no data" view for a list adapter (R.layout.layout_empty), laid out for the list's
     * parent and not attached: the adapter adds it.
     */
    public static View getEmptyView(Context context, RecyclerView recyclerView) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty,
                (ViewGroup) recyclerView.getParent(), false);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Rich text from the server as a page for WebView.loadData: scaled to the screen width and
     * with pictures no wider than it.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:0 8px;word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Copies the text and tells the user so.
     */
    public static void copyString(Context context, String text) {
        if (copyStr(context, text)) {
            ToastUtil.showToast(context.getResources().getString(R.string.copySuccess));
        }
    }

    /**
     * Puts the text on the clipboard; false when there is nothing to copy or no clipboard.
     */
    public static boolean copyStr(Context context, String text) {
        if (text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return emailValidation(email);
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhoneDial(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNum == null ? "" : phoneNum.trim())));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhoneDial(String phoneNum) {
        callPhoneDial(BaseApplication.getContext(), phoneNum);
    }

    /** a - b, exactly, e.g. "1" - "0.8" = "0.2". */
    public static String sub(String a, String b) {
        return new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())).stripTrailingZeros().toPlainString();
    }

    /** a × b, exactly, e.g. "0.8" × "10" = "8". */
    public static String mul(String a, String b) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).stripTrailingZeros().toPlainString();
    }

    /**
     * The password credential: lower-case hex MD5 of the password followed by the app salt.
     */
    public static String getSaltMD5(String password) {
        return EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase();
    }

    /**
     * Plain text of rich text from the server (tags dropped, entities decoded), e.g. for a share
     * text.
     */
    public static String deleteHtml(String html) {
        if (html == null) {
            return "";
        }
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        return text.toString().trim();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** True for a debuggable build (logs and HTTP bodies are printed only then). */
    public static boolean isDebugApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Opens the app's page in the store (for rating and updates); the store's web page when no
     * store app is installed.
     */
    public static void gotoRate(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the online customer service (Qiyu) chat. Screens that need a signed-in user check
     * that before calling.
     */
    public static void gotoServiceActivity(Context context) {
        String title = context.getResources().getString(R.string.online_service);
        Unicorn.openServiceActivity(context, title, new ConsultSource(null, title, null));
    }

    /**
     * Tells Qiyu who the signed-in user is, so service chats are tied to the account.
     */
    public static void setQIYUInfo(String userId, String name, String phone, String email, String avatar) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = userId;
        userInfo.data = AppUtils.userInfoData(name, phone, email, avatar, null, null, null).toJSONString();
        Unicorn.setUserInfo(userInfo);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
