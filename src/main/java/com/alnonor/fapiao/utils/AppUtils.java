package com.alnonor.fapiao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.ui.adapter.MultipleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state (kept in SharedPreferences), the input checks and small screen helpers.
 */
public class AppUtils {

    private static final String PREFS = "user";
    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String NICKNAME = "nickname";
    private static final String ICON_URL = "iconUrl";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String CARD_INVOICE = "isCardInvoice";

    private static SharedPreferences prefs() {
        return AppApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * Never null: "" when logged out.
     */
    public static String getUserToken() {
        return get(TOKEN);
    }

    public static void setUserToken(String token) {
        put(TOKEN, token);
    }

    public static void removeToken() {
        remove(TOKEN);
    }

    public static boolean hasLogin() {
        return !getUserToken().isEmpty();
    }

    public static void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public static void removeUserId() {
        remove(USER_ID);
    }

    public static String getNickname() {
        return get(NICKNAME);
    }

    public static void setNickname(String nickname) {
        put(NICKNAME, nickname);
    }

    public static void removeNickname() {
        remove(NICKNAME);
    }

    public static String getIconUrl() {
        return get(ICON_URL);
    }

    public static void setIconUrl(String iconUrl) {
        put(ICON_URL, iconUrl);
    }

    public static void removeIcon() {
        remove(ICON_URL);
    }

    /**
     * The WeChat API access token, not the user token.
     */
    public static String getAccessToken() {
        return get(ACCESS_TOKEN);
    }

    public static void setAccessToken(String accessToken) {
        put(ACCESS_TOKEN, accessToken);
    }

    /**
     * Notes that the WeChat card package was opened to import invoices.
     */
    public static void setIsCardInvoice(boolean isCardInvoice) {
        prefs().edit().putBoolean(CARD_INVOICE, isCardInvoice).apply();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 characters without spaces.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("\\S{6,16}");
    }

    /**
     * Drops emoji: characters outside the basic plane, the symbol blocks and variation selectors.
     */
    public static String stringFilter(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            boolean emoji = codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) || codePoint == 0x200D;
            if (!emoji) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    /**
     * Locks the code button for 60 seconds, showing the seconds left through the given string
     * (one %1$d), and then restores its text.
     */
    public static void initPasscodeView(final TextView button, final Context context, final int stringResId) {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(context.getString(stringResId, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * The rows of the expense-claim form: company, department and name, the date, the purpose,
     * the invoices (or trips) and the attachments.
     */
    public static List<MultipleItem> getMultipleItemData() {
        List<MultipleItem> list = new ArrayList<>();
        list.add(new MultipleItem(1, 1, "公司"));
        list.add(new MultipleItem(1, 1, "部门"));
        list.add(new MultipleItem(1, 1, "姓名"));
        list.add(new MultipleItem(2, 1, "日期"));
        list.add(new MultipleItem(1, 1, "用途"));
        list.add(new MultipleItem(3, 1, "发票"));
        list.add(new MultipleItem(4, 1, "附件"));
        return list;
    }
}
