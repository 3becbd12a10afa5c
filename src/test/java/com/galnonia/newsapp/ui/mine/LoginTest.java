/*
 * Exercises the sign-in pages: phone plus SMS code, account plus password, the nickname page after
 * a new number signs up, the agreement dialog shown when the box is left unticked, and the
 * third-party sign-in buttons. smsLogin is the shared phone path. It requests a code, types either
 * that code or 000000, taps t1 and submits, and each test then reads the outcome. Outcomes come
 * from UserManager, the latest toast text and whether the page is finishing. Dialog windows
 * outside the activity are searched through AppLauncher.
 */
package com.galnonia.newsapp.ui.mine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.LoginGate;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister.PhoneLoginAndRegisterActivity;
import com.galnonia.newsapp.ui.mine.registerNew.setNickName.SetNickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login gate, phone + SMS code, account + password, a nickname after sign-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandIn {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Phone login page: asks the stand-in for a code, then signs in with the code given. */
    private static Activity smsLogin(String mobile, boolean rightCode) throws Exception {
        Activity page = open(() -> PageJumper.openPhoneLogin(null));
        type(page, R.id.c7, mobile);
        page.findViewById(R.id.Q4).performClick();
        await(() -> smsCode(mobile) != null);
        // The wrong code is the fixed 000000, which relies on the issued code never being that
        // value.
        type(page, R.id.d7, rightCode ? smsCode(mobile) : "000000");
        ((TextView) page.findViewById(R.id.t1)).performClick();
        // t1 is tapped before z2; the unticked-box test leaves that tap out and gets the agreement
        // dialog instead of a sign-in.
        page.findViewById(R.id.z2).performClick();
        return page;
    }

    @Test
    public void gateOpensPhoneLoginWhenOneKeyIsUnavailable() throws Exception {
        // The action only checks that nobody is signed in, and the page returned must be the phone
        // login and register activity.
        assertTrue(open(() -> assertFalse(LoginGate.isLoggedNow())) instanceof PhoneLoginAndRegisterActivity);
    }

    @Test
    public void phoneAndSmsCodeSignIn() throws Exception {
        Activity page = smsLogin("13800000001", true);
        await(UserManager::isLoggedIn);
        // 13800000001 is an existing account, so it signs in with its stored nickname instead of
        // reaching the nickname page.
        assertEquals("张三", UserManager.getUserInfo().getNickname());
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        smsLogin("13800000001", false);
        // A refusal shows as the error toast with no session created.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void newNumberSignsUpAndSetsANickname() throws Exception {
        // 13900000009 has no account, so a correct code signs it up and the nickname page follows.
        smsLogin("13900000009", true);
        await(UserManager::isLoggedIn);
        Activity nick = open(() -> { });
        assertTrue(nick instanceof SetNickNameActivity);
        type(nick, R.id.et_nick_name, "新读者");
        nick.findViewById(R.id.btn_confirm).performClick();
        await(nick::isFinishing);
        // The nickname is checked on the server, not only on screen.
        assertEquals("新读者", ApiClient.getInstance().getGsonService(PaperService.class)
                .getMineUsers(new HashMap<>()).blockingFirst().getData().getUserInfo().getNickname());
    }

    @Test
    public void accountAndPasswordSignIn() throws Exception {
        Activity page = open(() -> PageJumper.INSTANCE.openAccountPasswordLogin(null));
        type(page, R.id.c7, "13800000001");
        type(page, R.id.b7, "pass1234");
        ((TextView) page.findViewById(R.id.t1)).performClick();
        page.findViewById(R.id.z2).performClick();
        await(UserManager::isLoggedIn);
        assertTrue(page.isFinishing());
    }

    /** The agreement dialog's button shown in its window, or null while it isn't shown. */
    private static View agreementButton(int id) throws ReflectiveOperationException {
        // The dialog is not among the activity's views, so every window is walked; t5 identifies
        // the dialog's window, and isShown skips one that is present but hidden.
        for (View window : AppLauncher.windows()) {
            if (window.findViewById(R.id.t5) != null && window.isShown()) {
                return window.findViewById(id);
            }
        }
        // Returning null lets await keep polling until the dialog appears.
        return null;
    }

    @Test
    public void signingInWithTheBoxUntickedGoesOnAfterAgreeing() throws Exception {
        Activity page = open(() -> PageJumper.INSTANCE.openAccountPasswordLogin("13800000001"));
        type(page, R.id.b7, "pass1234");
        page.findViewById(R.id.z2).performClick();
        // The checked exception is wrapped in AssertionError because the poll lambda cannot throw
        // it.
        await(() -> { try { return agreementButton(R.id.Nb) != null; } catch (ReflectiveOperationException e) { throw new AssertionError(e); } });
        View agree = agreementButton(R.id.Nb);
        assertEquals("同意并登录", ((TextView) agree).getText().toString());
        // A non-zero size shows the button was laid out and not just inflated.
        assertTrue(agree.getWidth() > 0 && agree.getHeight() > 0);
        AppLauncher.runFor(700);
        agree.performClick();
        await(UserManager::isLoggedIn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity page = open(() -> PageJumper.INSTANCE.openAccountPasswordLogin("13800000001"));
        type(page, R.id.b7, "nope");
        ((TextView) page.findViewById(R.id.t1)).performClick();
        page.findViewById(R.id.z2).performClick();
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    /** The colour an icon control's plain shape draws in, in the state the view is in. */
    public static int colour(View icon) {
        // Takes the drawable for the current state, which must be a GradientDrawable or the cast
        // throws, and returns the default colour of its colour list.
        return ((GradientDrawable) ((ImageView) icon).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void signInPlatformButtonsDrawInThreeColours() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each app gets a launcher activity, and the test then requires all three platform buttons
        // to be shown.
        for (String app : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) { // WeChat and QQ on the device
            ComponentName main = new ComponentName(app, app + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, launcher);
        }
        Activity page = open(() -> PageJumper.INSTANCE.openAccountPasswordLogin(null));
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.Yl, R.id.Yd, R.id.Xl}) {
            assertTrue(page.findViewById(id).isShown());
            colours.add(colour(page.findViewById(id)));
        }
        // Exactly three distinct colours; if two buttons shared a colour, the set would hold only
        // 2.
        assertEquals(3, colours.size());
    }
}
