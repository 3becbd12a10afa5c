/*
 * Drives the account pages end to end under Robolectric. Most tests first sign up a fresh number
 * through the API, then open a page through PageJumper, type into and click its views, and poll
 * with await until UserManager or the API shows the change. signUp stores the user returned by the
 * code check in UserManager, so later pages and API calls work for that account. serverUser reads
 * the profile back from the API, so assertions check what the server holds rather than what the
 * screen shows. Each test that signs up uses a different mobile number.
 */
package com.galnonia.newsapp.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password, edit the profile, account security and log out, change the phone number, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandIn {

    /**
     * Every API request in these tests goes through the PaperService that the ApiClient singleton
     * returns.
     */
    private static PaperService api() {
        return ApiClient.getInstance().getGsonService(PaperService.class);
    }

    /** A new account of its own for each test, signed up by SMS code. */
    private static void signUp(String mobile) {
        // The same map is reused, so checkVerCode receives mobile, verType and the added verCode
        // together, with verType sent exactly as it was for the code request.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verType", "1");
        // blockingFirst waits for the first response, so the code has been issued before smsCode
        // reads it back for this number.
        api().getVerCode(params).blockingFirst();
        params.put("verCode", smsCode(mobile));
        // The user info from the code check is what UserManager keeps, so serverUser and the pages
        // below act for this account.
        UserManager.saveUser(api().checkVerCode(params).blockingFirst().getData().getUserInfo());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fetches the current profile with an empty parameter map and applies the given getter, so a
     * test can compare a single server-side field, for example u -> u.getNickname().
     */
    private static String serverUser(java.util.function.Function<com.galnonia.newsapp.bean.UserInfo, String> field) {
        return field.apply(api().getMineUsers(new HashMap<>()).blockingFirst().getData().getUserInfo());
    }

    @Test
    public void profileEditRenamesAndUploadsTheAvatar() throws Exception {
        signUp("13900000051");
        Activity edit = open(PageJumper.INSTANCE::openEditUser);
        edit.findViewById(R.id.tv_renda_name).performClick();
        Activity rename = open(() -> { });
        assertNull(rename.findViewById(R.id.nick_name)); // no second, empty field above the name
        type(rename, R.id.input_edit, "王五");
        rename.findViewById(R.id.confirm_button).performClick();
        // Polls the server until the nickname confirmed on the rename page has been saved there.
        await(() -> "王五".equals(serverUser(u -> u.getNickname())));

        // An 8x8 PNG written to the cache directory is the file that the crop result below points
        // to.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the avatar tap, because the path taken below is the camera one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.iv_avatar).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.b9) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.b9).performClick(); // 拍照
        await(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        // Results are fed back in order. The camera's result carries no data, and the page answers
        // it by starting another activity for a result. The cropper's result then carries the file
        // under UCrop.EXTRA_OUTPUT_URI.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, null); // the camera took it
        await(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, // cropped
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        // String.valueOf turns a null pic into "null", so endsWith cannot throw while the upload
        // is pending; the upload counts as done once the path ends with the file's name.
        await(() -> String.valueOf(serverUser(u -> u.getPic())).endsWith("/img/avatar.png"));
    }

    /** The nickname row tapped while no profile has arrived yet leaves the page as it is. */
    @Test
    public void nicknameTappedBeforeAnyProfileKeepsThePage() throws Exception {
        // No sign-up happens here, so no profile is loaded when the row is tapped, and the page
        // must stay open.
        Activity info = open(PageJumper.INSTANCE::openInfoNow);
        info.findViewById(R.id.nickname_layout).performClick();
        assertFalse(info.isFinishing());
    }

    @Test
    public void securityShowsTheMaskedPhoneAndLogsOut() throws Exception {
        signUp("13900000052");
        Activity security = open(PageJumper.INSTANCE::openAccountSecurity);
        // The number appears masked: 13900000052 keeps its first three and last four digits,
        // giving 139****0052.
        await(() -> texts(security).contains("139****0052"));
        security.findViewById(R.id.Y9).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Mg).performClick();
        // Logout is polled, not asserted at once, so work that finishes after the dialog click is
        // still counted.
        await(() -> !UserManager.isLoggedIn());
    }

    @Test
    public void phoneChangeVerifiesTheOldNumberThenBindsTheNewOne() throws Exception {
        signUp("13900000053");
        Activity verify = open(() -> PageJumper.INSTANCE.openIdentityVerify("4"));
        // Nothing is tapped before this wait, so opening the verify page by itself sends a code to
        // the current number.
        await(() -> smsCode("13900000053") != null);
        type(verify, R.id.d7, smsCode("13900000053"));
        verify.findViewById(R.id.z2).performClick();
        Activity bind = open(() -> { });
        type(bind, R.id.c7, "13900000153");
        bind.findViewById(R.id.Q4).performClick();
        // smsCode is keyed by number, so the code read here is the new number's, not the one used
        // to verify the old number.
        await(() -> smsCode("13900000153") != null);
        type(bind, R.id.d7, smsCode("13900000153"));
        bind.findViewById(R.id.z2).performClick();
        await(() -> "13900000153".equals(UserManager.getUserInfo().getMobile()));
        // The local user is checked first, then the server is asked to confirm that it agrees.
        assertEquals("13900000153", serverUser(u -> u.getMobile()));
    }

    @Test
    public void cancellationVerifiesByCodeAndDeletesTheAccount() throws Exception {
        signUp("13900000054");
        Activity security = open(PageJumper.INSTANCE::openAccountSecurity);
        security.findViewById(R.id.X0).performClick();
        // tvNext may be missing or hidden at first, so both conditions are checked before it is
        // clicked.
        await(() -> security.findViewById(R.id.tvNext) != null && security.findViewById(R.id.tvNext).isShown());
        Activity verify = open(() -> security.findViewById(R.id.tvNext).performClick());
        await(() -> smsCode("13900000054") != null);
        ((TextView) verify.findViewById(R.id.edtInput)).setText(smsCode("13900000054"));
        verify.findViewById(R.id.btnNext).performClick();
        await(() -> !UserManager.isLoggedIn());
    }

    @Test
    public void backingOutOfForgottenPasswordReturnsToThePasswordLogin() throws Exception {
        Activity login = open(() -> PageJumper.INSTANCE.openAccountPasswordLogin("13900000049"));
        Activity forget = open(() -> login.findViewById(R.id.y4).performClick());
        forget.findViewById(R.id.a0).performClick();
        // Once the back tap finishes the forgotten-password page, the sleep and the empty await
        // let delayed work run, so a late finish of the login page would be caught below.
        await(forget::isFinishing);
        Thread.sleep(400);
        await(() -> true);
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        signUp("13900000048");
        // Logged out first, so the reset runs without a session, as it would for a user who has
        // forgotten the password.
        UserManager.logout();
        Activity forget = open(() -> PageJumper.INSTANCE.openForgetPassword("13900000048", false));
        type(forget, R.id.c7, "13900000048");
        forget.findViewById(R.id.Q4).performClick();
        await(() -> smsCode("13900000048") != null);
        type(forget, R.id.d7, smsCode("13900000048"));
        Activity reset = open(() -> forget.findViewById(R.id.z2).performClick());
        // Submit starts disabled while no password is typed.
        assertFalse(reset.findViewById(R.id.submit_button).isEnabled());
        type(reset, R.id.password_input, "newpass99");
        reset.findViewById(R.id.submit_button).performClick();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13900000048");
        params.put("pwd", "newpass99");
        // Polls a real password login with the new password until the server answers with code
        // "200".
        await(() -> "200".equals(api().loginRequest(params).blockingFirst().getCode()));
    }
}
