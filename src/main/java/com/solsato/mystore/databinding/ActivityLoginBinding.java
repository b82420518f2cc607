/*
 * Holds typed references to the views of the activity_login layout, so callers avoid repeated
 * lookups by id. Instances come only from bind. Callers use it directly on an existing view tree,
 * or go through inflate, which inflates R.layout.activity_login and then binds it. bind resolves
 * each of the thirty-three required child views in a fixed sequence and calls the private
 * constructor only after every lookup has succeeded, so a returned binding never holds a null
 * field. If any view is absent, no binding is produced and a NullPointerException names the first
 * missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Every field is final and all but the root are public, so the references cannot be reassigned
 * after construction; the views themselves stay mutable and part of the inflated hierarchy.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed only through getRoot; bind fills it by
     * casting the view it receives to RelativeLayout, so the layout's root element must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button back;

    @NonNull
    public final Button btLanguage;

    @NonNull
    public final MaterialCardView cardView5;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final TextView code;

    @NonNull
    public final Button contAsGuestBtn;

    @NonNull
    public final MaterialCardView cvMobileTi;

    @NonNull
    public final MaterialCardView cvPasswordTi;

    /**
     * The TextInputLayout here and the TextInputEditText in etPasswordLogin are separate views
     * with their own ids and their own lookups in bind, so both must exist in the layout.
     */
    @NonNull
    public final TextInputLayout etPassword;

    @NonNull
    public final TextInputEditText etPasswordLogin;

    @NonNull
    public final TextInputLayout etUsername;

    @NonNull
    public final TextInputEditText etUsernameLogin;

    @NonNull
    public final ImageView facebook;

    @NonNull
    public final TextView forgotPasswordBtn;

    @NonNull
    public final ImageView google;

    /**
     * A ConstraintLayout Group is not drawn itself; setting visibility on gpLoginPassword or group
     * applies it to every view that Group references in the layout.
     */
    @NonNull
    public final Group gpLoginPassword;

    @NonNull
    public final Group group;

    /**
     * Required like every other field, so removing this view from the layout makes bind throw even
     * if no caller ever touches it.
     */
    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final TextView loginerror;

    @NonNull
    public final LinearLayout orSection;

    @NonNull
    public final Button signCreatAccount;

    @NonNull
    public final TextView signTitleSub;

    @NonNull
    public final TextView signUp;

    @NonNull
    public final ConstraintLayout socialContainer;

    @NonNull
    public final View socialDivider1;

    @NonNull
    public final View socialDivider2;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView tabOneTextview;

    @NonNull
    public final TextView tabTwoTextview;

    @NonNull
    public final TextView toolbarLogin;

    @NonNull
    public final TextView tvEmPass;

    @NonNull
    public final ImageView twitter;

    /**
     * Private so that instances come only from bind, which passes non-null views in the declared
     * field order; the constructor performs no checks of its own.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
            @NonNull Button btLanguage, @NonNull MaterialCardView cardView5,
            @NonNull ConstraintLayout clMain, @NonNull TextView code, @NonNull Button contAsGuestBtn,
            @NonNull MaterialCardView cvMobileTi, @NonNull MaterialCardView cvPasswordTi,
            @NonNull TextInputLayout etPassword, @NonNull TextInputEditText etPasswordLogin,
            @NonNull TextInputLayout etUsername, @NonNull TextInputEditText etUsernameLogin,
            @NonNull ImageView facebook, @NonNull TextView forgotPasswordBtn,
            @NonNull ImageView google, @NonNull Group gpLoginPassword, @NonNull Group group,
            @NonNull LottieAnimationView loading, @NonNull TextView loginBtn,
            @NonNull TextView loginerror, @NonNull LinearLayout orSection,
            @NonNull Button signCreatAccount, @NonNull TextView signTitleSub, @NonNull TextView signUp,
            @NonNull ConstraintLayout socialContainer, @NonNull View socialDivider1,
            @NonNull View socialDivider2, @NonNull LinearLayout tabLayout,
            @NonNull TextView tabOneTextview, @NonNull TextView tabTwoTextview,
            @NonNull TextView toolbarLogin, @NonNull TextView tvEmPass, @NonNull ImageView twitter) {
        // Plain assignments with no lookups; each field refers to the same view object that bind
        // found in the tree.
        this.rootView = rootView;
        this.back = back;
        this.btLanguage = btLanguage;
        this.cardView5 = cardView5;
        this.clMain = clMain;
        this.code = code;
        this.contAsGuestBtn = contAsGuestBtn;
        this.cvMobileTi = cvMobileTi;
        this.cvPasswordTi = cvPasswordTi;
        this.etPassword = etPassword;
        this.etPasswordLogin = etPasswordLogin;
        this.etUsername = etUsername;
        this.etUsernameLogin = etUsernameLogin;
        this.facebook = facebook;
        this.forgotPasswordBtn = forgotPasswordBtn;
        this.google = google;
        this.gpLoginPassword = gpLoginPassword;
        this.group = group;
        this.loading = loading;
        this.loginBtn = loginBtn;
        this.loginerror = loginerror;
        this.orSection = orSection;
        this.signCreatAccount = signCreatAccount;
        this.signTitleSub = signTitleSub;
        this.signUp = signUp;
        this.socialContainer = socialContainer;
        this.socialDivider1 = socialDivider1;
        this.socialDivider2 = socialDivider2;
        this.tabLayout = tabLayout;
        this.tabOneTextview = tabOneTextview;
        this.tabTwoTextview = tabTwoTextview;
        this.toolbarLogin = toolbarLogin;
        this.tvEmPass = tvEmPass;
        this.twitter = twitter;
    }

    /**
     * Returns the root handed to bind, typed as RelativeLayout, which an activity can pass to
     * setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the layout's root element are not
     * applied against any container; suited to an activity that then calls setContentView with
     * getRoot.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is attached with
     * parent.addView and a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root rather than the parent, which bind
        // needs because it casts that root to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching is done by hand after inflation, so the binding always wraps the layout root,
        // whether or not it was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view still throws after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView; rootView itself must be the layout root,
     * because it is cast to RelativeLayout at the end, and the call throws rather than return a
     * partial binding.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block is a single failure exit: any break skips the constructor call and
        // falls through to the throw below, with id still holding the value from the lookup that
        // failed.
        missingId: {
            // Lookups run in the fixed sequence below, so when several views are missing the error
            // reports the earliest one; for example, if both back and twitter are absent, the
            // message names back.
            id = R.id.back;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches; the result is assigned to the declared type, so a view of another
            // class under this id would throw ClassCastException instead of taking the break.
            Button back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bt_language;
            Button btLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btLanguage == null) {
                break missingId;
            }

            id = R.id.cardView5;
            MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.cont_as_guest_btn;
            Button contAsGuestBtn = ViewBindings.findChildViewById(rootView, id);
            if (contAsGuestBtn == null) {
                break missingId;
            }

            id = R.id.cv_mobile_ti;
            MaterialCardView cvMobileTi = ViewBindings.findChildViewById(rootView, id);
            if (cvMobileTi == null) {
                break missingId;
            }

            id = R.id.cv_password_ti;
            MaterialCardView cvPasswordTi = ViewBindings.findChildViewById(rootView, id);
            if (cvPasswordTi == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputLayout etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_login;
            TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLogin == null) {
                break missingId;
            }

            id = R.id.et_username;
            TextInputLayout etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.et_username_login;
            TextInputEditText etUsernameLogin = ViewBindings.findChildViewById(rootView, id);
            if (etUsernameLogin == null) {
                break missingId;
            }

            id = R.id.facebook;
            ImageView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.forgot_password_btn;
            TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordBtn == null) {
                break missingId;
            }

            id = R.id.google;
            ImageView google = ViewBindings.findChildViewById(rootView, id);
            if (google == null) {
                break missingId;
            }

            // Groups are looked up like any other view, so each Group must exist in the tree as a
            // view carrying its id.
            id = R.id.gp_login_password;
            Group gpLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (gpLoginPassword == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.login_btn;
            TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginerror;
            TextView loginerror = ViewBindings.findChildViewById(rootView, id);
            if (loginerror == null) {
                break missingId;
            }

            id = R.id.or_section;
            LinearLayout orSection = ViewBindings.findChildViewById(rootView, id);
            if (orSection == null) {
                break missingId;
            }

            id = R.id.sign_creat_account;
            Button signCreatAccount = ViewBindings.findChildViewById(rootView, id);
            if (signCreatAccount == null) {
                break missingId;
            }

            id = R.id.sign_title_sub;
            TextView signTitleSub = ViewBindings.findChildViewById(rootView, id);
            if (signTitleSub == null) {
                break missingId;
            }

            id = R.id.sign_up;
            TextView signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }

            id = R.id.social_container;
            ConstraintLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialContainer == null) {
                break missingId;
            }

            // Typed only as View, so any view class with this id satisfies the lookup; only the
            // id's absence causes a failure.
            id = R.id.social_divider1;
            View socialDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (socialDivider1 == null) {
                break missingId;
            }

            id = R.id.social_divider2;
            View socialDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (socialDivider2 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_one_textview;
            TextView tabOneTextview = ViewBindings.findChildViewById(rootView, id);
            if (tabOneTextview == null) {
                break missingId;
            }

            id = R.id.tab_two_textview;
            TextView tabTwoTextview = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoTextview == null) {
                break missingId;
            }

            id = R.id.toolbar_login;
            TextView toolbarLogin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLogin == null) {
                break missingId;
            }

            id = R.id.tv_em_pass;
            TextView tvEmPass = ViewBindings.findChildViewById(rootView, id);
            if (tvEmPass == null) {
                break missingId;
            }

            // The last lookup; passing its check means all thirty-three views were found, and the
            // constructor call below is reached.
            id = R.id.twitter;
            ImageView twitter = ViewBindings.findChildViewById(rootView, id);
            if (twitter == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; a different root type throws
            // ClassCastException here, after all lookups have already passed.
            return new ActivityLoginBinding((RelativeLayout) rootView, back, btLanguage, cardView5,
                    clMain, code, contAsGuestBtn, cvMobileTi, cvPasswordTi, etPassword,
                    etPasswordLogin, etUsername, etUsernameLogin, facebook, forgotPasswordBtn,
                    google, gpLoginPassword, group, loading, loginBtn, loginerror, orSection,
                    signCreatAccount, signTitleSub, signUp, socialContainer, socialDivider1,
                    socialDivider2, tabLayout, tabOneTextview, tabTwoTextview, toolbarLogin,
                    tvEmPass, twitter);
        }
        // Reached only through a break, because success returns from inside the block;
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with
        // unresolved views; the message carries the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
