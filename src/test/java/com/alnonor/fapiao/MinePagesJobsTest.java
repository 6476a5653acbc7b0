/*
 * Robolectric tests that drive the app from MainActivity through the static AppDriver helpers to
 * the Mine tab's feedback, help and About pages. Each test starts its own MainActivity. The
 * feedback and help tests first sign in a user with a number from newPhone(), while the About test
 * opens its page without signing in. The feedback test checks the app's length rules and then
 * looks for the submitted text in backend().log(). The help test fetches the URL the WebView
 * loaded over real HTTP, so it needs a server answering at AppConst.BASE_URL.
 */
package com.alnonor.fapiao;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.ui.activity.AboutUsActivity;
import com.alnonor.fapiao.ui.activity.FeedBackActivity;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 36-38 from the Mine tab: feedback, the help page and About us.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesJobsTest {

    @Test
    public void feedbackUnderTenCharactersIsRefusedAndLongerTextReachesTheBackend() {
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tap(main, R.id.tv_feedback);
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        assertEquals("0/200", text(feedback, R.id.input_remain));

        // Four characters, under the ten required, so submitting is refused with a toast and the
        // page stays open.
        type(feedback, R.id.remark_text, "扫码很慢");
        tap(feedback, R.id.tv_right);
        assertEquals("反馈内容不能少于10个字", toast());
        assertFalse(feedback.isFinishing());

        String words = "希望发票列表能按金额排序，";
        StringBuilder text = new StringBuilder();
        // The 13-character phrase is repeated until the text reaches at least 230 characters: 18
        // copies give 234, more than the 200 the input keeps.
        while (text.length() < 230) {
            text.append(words);
        }
        type(feedback, R.id.remark_text, text.toString());
        assertEquals("the input is capped at 200", "200/200", text(feedback, R.id.input_remain));
        tap(feedback, R.id.tv_right);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // The ": " before and the newline after pin the logged text to exactly the first 200
        // characters, so this fails if more or fewer were sent.
        assertTrue(backend().log().contains(": " + text.substring(0, 200) + "\n"));
    }

    @Test
    public void helpOpensTheStandInsPageInTheWebView() throws Exception {
        MainActivity main = start();
        signInNewUser(main, newPhone(), "abc12345");
        tap(main, R.id.tv_help);
        WebViewActivity help = next(main, WebViewActivity.class);
        assertEquals("使用帮助", text(help, R.id.tv_base_title));
        // The WebView is taken as the first child of the rl_agent container, so this depends on
        // that layout order.
        WebView web = (WebView) ((ViewGroup) help.findViewById(R.id.rl_agent)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppConst.BASE_URL + "help.html", url);

        // A real HTTP request, not the shadow, confirms that the page exists and carries the
        // expected heading.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("如何添加发票"));
        }
    }

    @Test
    public void aboutUsOpensWithoutSigningIn() {
        MainActivity main = start();
        tab(main, R.id.action_mine);
        tap(main, R.id.tv_about_us);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        // The same screen text doubles as the assertion message, so a failure shows what was on
        // screen.
        assertTrue(screen(about), screen(about).startsWith("关于我们 | 发票管家 | 版本"));
        tap(about, R.id.iv_back);
        assertTrue(about.isFinishing());
    }
}
