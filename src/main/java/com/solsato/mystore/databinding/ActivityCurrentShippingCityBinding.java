/*
 * Binds the shipping-city layout, rooted in a CoordinatorLayout, to typed fields plus a nested
 * BottomSheetCityListBinding for the view at R.id.bs_city_list. inflate inflates
 * R.layout.activity_current_shipping_city without attaching it, optionally adds it to a parent,
 * and calls bind. bind first resolves that included view and binds it, then looks up twelve more
 * required views in a fixed order. Any absent ID ends the chain with a NullPointerException naming
 * that resource.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class ActivityCurrentShippingCityBinding implements ViewBinding {
  /**
   * Private root view, returned by getRoot typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view at R.id.bs_city_list, so that layout's children are
   * reached through it rather than through fields of this class.
   */
  @NonNull
  public final BottomSheetCityListBinding bsCityList;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chooseCityTitle;

  /**
   * A ConstraintLayout Group references other views by ID rather than containing them, so changing
   * its visibility changes theirs.
   */
  @NonNull
  public final Group cityParamToggle;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgCenterBg;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView selectCityArrow;

  @NonNull
  public final TextView selectedCity;

  @NonNull
  public final TextView splashDescriptiom;

  @NonNull
  public final TextView splashTitle;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ActivityCurrentShippingCityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCityListBinding bsCityList, @NonNull CardView cardView,
      @NonNull TextView chooseCityTitle, @NonNull Group cityParamToggle,
      @NonNull RecyclerView countryRecyclerView, @NonNull ImageView imageView2,
      @NonNull ImageView imgCenterBg, @NonNull LottieAnimationView loading,
      @NonNull TextView nextBtn, @NonNull ImageView selectCityArrow,
      @NonNull TextView selectedCity, @NonNull TextView splashDescriptiom,
      @NonNull TextView splashTitle) {
    this.rootView = rootView;
    this.bsCityList = bsCityList;
    this.cardView = cardView;
    this.chooseCityTitle = chooseCityTitle;
    this.cityParamToggle = cityParamToggle;
    this.countryRecyclerView = countryRecyclerView;
    this.imageView2 = imageView2;
    this.imgCenterBg = imgCenterBg;
    this.loading = loading;
    this.nextBtn = nextBtn;
    this.selectCityArrow = selectCityArrow;
    this.selectedCity = selectedCity;
    this.splashDescriptiom = splashDescriptiom;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentShippingCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentShippingCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the CoordinatorLayout root itself; attaching, if
    // requested, comes next.
    View root = inflater.inflate(R.layout.activity_current_shipping_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentShippingCityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can report the one that failed.
    int id;
    missingId: {
      id = R.id.bs_city_list;
      // Fetched as a plain View; its concrete type is left to the nested bind.
      View bsCityList = ViewBindings.findChildViewById(rootView, id);
      if (bsCityList == null) {
        break missingId;
      }
      // Runs before the other lookups, so if a view inside the nested layout is missing,
      // BottomSheetCityListBinding.bind can fail here before the rest are checked.
      BottomSheetCityListBinding binding_bsCityList = BottomSheetCityListBinding.bind(bsCityList);

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.choose_city_title;
      TextView chooseCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityTitle == null) {
        break missingId;
      }

      id = R.id.city_param_toggle;
      // Group is itself a View subclass, so it is found by ID like any widget.
      Group cityParamToggle = ViewBindings.findChildViewById(rootView, id);
      if (cityParamToggle == null) {
        break missingId;
      }

      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_center_bg;
      ImageView imgCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterBg == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.select_city_arrow;
      ImageView selectCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectCityArrow == null) {
        break missingId;
      }

      id = R.id.selected_city;
      TextView selectedCity = ViewBindings.findChildViewById(rootView, id);
      if (selectedCity == null) {
        break missingId;
      }

      id = R.id.splash_descriptiom;
      TextView splashDescriptiom = ViewBindings.findChildViewById(rootView, id);
      if (splashDescriptiom == null) {
        break missingId;
      }

      id = R.id.splash_title;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. Argument order must match the constructor,
      // because several adjacent parameters share a type.
      return new ActivityCurrentShippingCityBinding((CoordinatorLayout) rootView, binding_bsCityList,
          cardView, chooseCityTitle, cityParamToggle, countryRecyclerView, imageView2, imgCenterBg,
          loading, nextBtn, selectCityArrow, selectedCity, splashDescriptiom, splashTitle);
    }
    // Only reached after a break; id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
