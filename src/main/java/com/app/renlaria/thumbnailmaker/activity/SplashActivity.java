package com.app.renlaria.thumbnailmaker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import org.koin.java.KoinJavaComponent;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.callbacks.MultiCallback2;
import app.callbacks.MultiTargetClickListener;
import app.databinding.SplashBinding;
import app.templates.MainViewModel;
import app.util2.AppPreferences;

/**
 * Launcher screen: offline it shows the error layout; online it loads the app config (ads, house
 * ads) and then the sticker catalogue, and shows Start, which opens the home screen.
 */
public final class SplashActivity extends AppCompatActivity {
    public static int SPLASH_DELAY;
    public static int DEFAULT_VALUE;
    public SplashBinding binding;
    public AppPreferences preferences;
    public MainViewModel viewModel;
    public boolean waitingForAds = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        preferences = new AppPreferences(this);
        viewModel = KoinJavaComponent.get(MainViewModel.class);
        binding.startLayout.setOnClickListener(new MultiTargetClickListener(this));
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        viewModel.getApps(apiToken(), getPackageName())
                .observe(this, new MultiCallback2(this));
    }

    /**
     * The signing hash encrypted with the key store's public key, as every data call sends it;
     * "null" when there is no hash or key.
     */
    public static String apiToken() {
        try {
            byte[] key = Base64.decode(new String(Base64.decode(AppMainApplication.instance.token1(), 0), StandardCharsets.UTF_8), 0);
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
            return Base64.encodeToString(cipher.doFinal(AppMainApplication.instance.signatureHash.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "null";
        }
    }

    /** Shows Start once the catalogue is cached and no ad is awaited. */
    public final void showStart() {
        if (!waitingForAds) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.startLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void openNextScreen() {
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }
}
