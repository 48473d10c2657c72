/*
 * Shows a full-screen dialog with a promotional banner picked at random from Glob.modelclsList.
 * The constructor draws the index and builds both animations. onCreate sets the fullscreen flag,
 * inflates the layout, fills the banner and wires the close icon. onStart plays the zoom-in
 * animation when it is enabled. Tapping the banner opens the preference-stored URL in a Custom Tab
 * and closes the dialog at once. The close icon only notifies the OnCloseListener. The overridden
 * dismiss plays the shrink animation and closes when it ends. Back closes immediately and launches
 * any intent left in FullScreenClass.transfer_intent.
 */
package com.dorvarel.personal.allabout.mr.loan.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.dorvarel.personal.allabout.mr.loan.Glob;
import com.dorvarel.personal.allabout.mr.loan.R;
import com.dorvarel.personal.allabout.mr.loan.Splash;

import java.util.Random;

public class SDKFullScreenAds extends Dialog {
    ImageView ImgClose;
    NativeAdLayout native_ad_container;
    /**
     * Static, so it holds the index drawn by the most recently constructed dialog, shared across
     * instances.
     */
    public static int sdkPos;
    FrameLayout NativeAdsInterstitalLayout;
    /**
     * Called only by the close icon's click; the dialog does not close itself on that click, so
     * the listener decides what happens.
     */
    private OnCloseListener mOnPositiveListener;
    private OnAdsListener mOnAdsListener;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Defaults to false, so unless setAnimationEnable(true) is called, showing and dismissing
     * happen without animation.
     */
    private boolean mIsShowAnim;
    private View mDialogView;
    public Context mContext;
    private Random rand;

    public SDKFullScreenAds(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        rand = new Random();
        // nextInt(bound) needs bound > 0, so the list must hold at least one entry before
        // construction; with 5 entries the index is 0 to 4.
        sdkPos = rand.nextInt(Glob.modelclsList.size());
        init();
    }


    private void init() {
        // Built in the constructor, before onCreate, because initView attaches a listener to
        // mAnimOut and needs it to exist already.
        mAnimIn = getInAnimation(getContext());
        mAnimOut = getOutAnimation(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content is inflated so the dialog window covers the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d01, null);
        setContentView(view);
        initAnimListener();
        //Dialog Background
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgClose = view.findViewById(R.id.ImgClose);
        native_ad_container = view.findViewById(R.id.native_ad_container);
        NativeAdsInterstitalLayout = view.findViewById(R.id.NativeAdsInterstitalLayout);
        // Passes the constructor's context, which ShowDialogNativeAdd casts to Activity; a
        // non-Activity context throws there and is caught, leaving the banner unshown.
        ShowDialogNativeAdd(mContext, native_ad_container, NativeAdsInterstitalLayout);

    }


    @SuppressLint("RestrictedApi")
    public void ShowDialogNativeAdd(Context context, NativeAdLayout nativeAdLayout, ViewGroup nativeAdContainer) {
        try {
            // Hides the SDK layout so only the banner container below is visible.
            nativeAdLayout.setVisibility(View.GONE);
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            @SuppressLint("InflateParams") View adView = inflater.inflate(R.layout.sdk_full_screen_ads, null);
            ImageView imageView = adView.findViewById(R.id.native_ad_media);
            // Uses the entry picked by sdkPos; Glide fetches the image asynchronously into the
            // view.
            Glide.with(context).load(Glob.modelclsList.get(sdkPos).getApp_Banner()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.g2));
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(Splash.appPreferance.getQureca_add()));
                    // Calls Dialog.dismiss directly, skipping the override, so the dialog closes
                    // right away after launching the tab, with no out animation.
                    SDKFullScreenAds.super.dismiss();
                }
            });
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Show zoom animation
     */
    public AnimationSet getInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(90);

        // Scales about the view's center, and the three scale steps chain in time: 0.8 to 1.05
        // over 0–135 ms, 1.05 to 0.95 over 135–240 ms, 0.95 to 1 over 240–300 ms. The fade-in
        // finishes in the first 90 ms.
        ScaleAnimation scaleX = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleX.setDuration(135);

        ScaleAnimation scaleX2 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleX2.setDuration(105);
        scaleX2.setStartOffset(135);

        ScaleAnimation scaleX3 = new ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleX3.setDuration(60);
        scaleX3.setStartOffset(240);

        set.addAnimation(alpha);
        set.addAnimation(scaleX);
        set.addAnimation(scaleX2);
        set.addAnimation(scaleX3);
        return set;
    }

    /**
     * Narrow animation
     */
    public AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(150);
        // Fade-out and shrink to 60% about the center run together over the same 150 ms.
        ScaleAnimation scaleX = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleX.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scaleX);
        return set;
    }

    /**
     * Dismisses with the out animation when animation is enabled
     */
    @Override
    public void dismiss() {
        // Starting the out animation does not close the window; the real close happens in the
        // animation listener once it ends.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            try {
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Whether to display the animation
     */
    public SDKFullScreenAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the zoom-in plays each time the dialog is shown.
        startWithAnimation(mIsShowAnim);
    }


    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real close to a later pass of the view's message queue
                // instead of removing the window from inside the animation callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void callDismiss() {
        // Must call Dialog.dismiss, not the override: with animation enabled, the override would
        // start the out animation again and never finish closing.
        super.dismiss();
    }

    private void initListener() {
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the close icon does nothing and the dialog stays
                // open.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsCloseClick();
                }
            }
        });

        initAnimListener();
    }

    /**
     * Returns this for chaining, e.g. new SDKFullScreenAds(ctx,
     * theme).setAnimationEnable(true).setOnCloseListener(l).show().
     */
    public SDKFullScreenAds setOnCloseListener(OnCloseListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    public SDKFullScreenAds setOnAdsListener(OnAdsListener listener) {
        mOnAdsListener = listener;
        return this;
    }


    public interface OnCloseListener {
        void onAdsCloseClick();
    }

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }


    @Override
    public void onBackPressed() {
        // Back closes immediately without the out animation. The pending intent is started once
        // and cleared, so a later back press cannot launch it again.
        callDismiss();
        if (FullScreenClass.transfer_intent != null) {
            getContext().startActivity(FullScreenClass.transfer_intent);
            FullScreenClass.transfer_intent = null;
        }
    }
}
