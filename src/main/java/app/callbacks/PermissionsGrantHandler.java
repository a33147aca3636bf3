/*
 * A Dexter listener in NewHomeActivity. Once every permission is granted, it refreshes the
 * activity and then requests template data for one template id. Before the request, the app's
 * signature hash is encrypted with an RSA public key taken from the application object and sent
 * Base64-encoded as the api argument, together with the package name and the id. The returned
 * LiveData is observed by a NewHomeCallback tied to the activity's lifecycle. A permanent denial
 * of any permission shows the activity's permission dialog.
 */
package app.callbacks;

import android.util.Base64;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.templates.MainViewModel;
import intrinsics.KotlinIntrinsics;
import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;

public final class PermissionsGrantHandler implements MultiplePermissionsListener {
    public final NewHomeActivity activity;
    public final int templateId;

    public PermissionsGrantHandler(NewHomeActivity newHomeActivity, int templateId) {
        this.activity = newHomeActivity;
        this.templateId = templateId;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        KotlinIntrinsics.checkNotNullParameter(list, "permissions");
        KotlinIntrinsics.checkNotNullParameter(permissionToken, "token");
        // The request continues at once without showing a rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.refreshData();
            NewHomeActivity newHomeActivity = this.activity;
            int id = this.templateId;
            // The view model is read before the key work, but a null value only fails at the
            // requireNonNull below.
            MainViewModel mainViewModel = (MainViewModel) newHomeActivity.mainViewModelState.getValue();
            AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
            String str1 = companion.getInstance2().signatureHash;
            String str = null;
            if (str1 != null) {
                KotlinIntrinsics.checkNotNullParameter(str1, "content");
                // Encrypt the signature with the bundled RSA public key
                try {
                    // The key string is Base64-encoded twice over. The first decode yields UTF-8
                    // text, and decoding that text gives the X.509 bytes of the public key.
                    byte[] decode = Base64.decode(companion.getInstance2().token1(), 0);
                    KotlinIntrinsics.checkNotNullExpressionValue(decode, "decode(AppMainApplicatio\u2026token1(), Base64.DEFAULT)");
                    Charset charset = Charsets.UTF_8;
                    byte[] decode2 = Base64.decode(new String(decode, charset), 0);
                    X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode2);
                    KeyFactory instance = KeyFactory.getInstance("RSA");
                    PublicKey generatePublic = instance.generatePublic(x509EncodedKeySpec);
                    KotlinIntrinsics.checkNotNullExpressionValue(generatePublic, "keyFactory.generatePublic(x509)");
                    Cipher instance2 = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE. With OAEP and SHA-1 the input may be at most
                    // the key size in bytes minus 42. For a 2048-bit key that is 256 - 42 = 214
                    // bytes; longer hash text makes doFinal throw.
                    instance2.init(1, generatePublic);
                    byte[] bytes = str1.getBytes(charset);
                    KotlinIntrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    byte[] doFinal = instance2.doFinal(bytes);
                    byte[] encode = Base64.encode(doFinal, 0);
                    KotlinIntrinsics.checkNotNullExpressionValue(encode, "encode(output, Base64.DEFAULT)");
                    // Base64.DEFAULT breaks its output into 76-character lines, so the newlines
                    // are removed to give a single-line string.
                    str = new String(encode, charset).replace("\n", "");
                } catch (Exception e) {
                }
            }
            // If the hash was null or any step threw, str is still null. String.valueOf turns it
            // into the text "null", which is then sent as the api value.
            String valueOf = String.valueOf(str);
            String packageName = newHomeActivity.getPackageName();
            KotlinIntrinsics.checkNotNullExpressionValue(packageName, "packageName");
            String valueOf2 = String.valueOf(id);
            // A missing view model throws a NullPointerException here, before any request is made.
            Objects.requireNonNull(mainViewModel);
            KotlinIntrinsics.checkNotNullParameter(valueOf, "api");
            KotlinIntrinsics.checkNotNullParameter(packageName, "pkg");
            KotlinIntrinsics.checkNotNullParameter(valueOf2, "id");
            // Runs the fetch off the main thread and observes the result for as long as the
            // activity's lifecycle allows.
            mainViewModel.getTemplateData(valueOf, packageName, valueOf2).observe(newHomeActivity, new NewHomeCallback(newHomeActivity, 1));
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            NewHomeActivity.showPermissionDialog(this.activity);
        }
    }
}
