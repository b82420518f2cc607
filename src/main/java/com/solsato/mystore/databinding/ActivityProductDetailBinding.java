/*
 * Wraps the inflated product-detail layout in one object that holds a typed, non-null reference to
 * every view the layout must contain, so callers reach views through fields instead of repeated ID
 * lookups. Control enters through either inflate overload, which builds the view tree from
 * R.layout.activity_product_detail and hands its root to bind; bind can also be called directly on
 * a tree built elsewhere. bind resolves each ID in a fixed order and wraps three nested
 * sub-layouts in their own binding objects. Only after every lookup succeeds does it call the
 * private constructor, which copies the results into final fields. A missing ID ends the process
 * with a NullPointerException naming that ID, so a half-filled instance cannot be produced.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

/**
 * Every field is final and set once in the private constructor, so the references never change for
 * the object's life; a newly inflated tree needs a new instance from bind, because this one keeps
 * pointing at the views it was built with.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public rootLayout
   * field, because bind passes the one root view, cast to CoordinatorLayout, for both constructor
   * parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields follow the constructor and bind in the same order; each field's declared type is
   * exactly the class bind casts its lookup to, and that type is the only guarantee of what class
   * the view has.
   */
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final TextView badgeCountCompare;

  /**
   * bgPdp, bgView, placeholderButton and shimmerPrice are the only views typed as plain View,
   * because bind looks them up as View; using members of a subclass on them needs an explicit
   * cast.
   */
  @NonNull
  public final View bgPdp;

  @NonNull
  public final View bgView;

  /**
   * Not a View but a nested binding, built by BottomSheetAddToCartBinding.bind on the view found
   * under R.id.bs_add_to_cart, so the views inside that sub-layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final BottomSheetAddToCartBinding bsAddToCart;

  /**
   * Same arrangement as bsAddToCart, built from the view found under R.id.bs_config.
   */
  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final Button btnAddcart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final Button btnNotifyMe;

  @NonNull
  public final TextView btnPriceNotify;

  @NonNull
  public final TextView btnProductNotify;

  @NonNull
  public final Button btnQuickRecharge;

  @NonNull
  public final Button btnpreOrder;

  @NonNull
  public final RecyclerView bundelRecyclerview;

  @NonNull
  public final TextView chooseOptionsLbl;

  @NonNull
  public final Button cityInproductList;

  @NonNull
  public final RelativeLayout clCart;

  @NonNull
  public final ConstraintLayout clPdpParentImage;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RecyclerView configsRecyclerview;

  @NonNull
  public final ConstraintLayout consAddToCart;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView decreaseProduct;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView etTearmsAndCondtion;

  @NonNull
  public final FloatingActionButton fabCompare;

  @NonNull
  public final RelativeLayout fabToggle;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final TextView flashSalesDay;

  @NonNull
  public final TextView flashTimer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget; a visibility set on it is
   * applied to every view it references.
   */
  @NonNull
  public final Group gpRatingToggle;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final ImageView increaseProduct;

  @NonNull
  public final FloatingActionButton ivCart;

  @NonNull
  public final TextView labelTermsAndCondition;

  @NonNull
  public final TextView lblProductColor;

  @NonNull
  public final TextView lblProductQuantity;

  @NonNull
  public final TextView lblProductStorage;

  @NonNull
  public final TextView lblRelatedValues;

  @NonNull
  public final TextView lblbundelValues;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView manufacturerName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCardView pdpRow2;

  @NonNull
  public final View placeholderButton;

  @NonNull
  public final LinearLayout preorderTermsConditions;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final TextView productDiscountPrice;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final ImageView productLoveBtn;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  /**
   * Nested binding over the view found under R.id.products_Detail_skeleton, built the same way as
   * the two bottom-sheet bindings.
   */
  @NonNull
  public final ProductDetailShimmerLayoutBinding productsDetailSkeleton;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final RecyclerView relatedRecyclerview;

  @NonNull
  public final ConstraintLayout rootBottom;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView shareProduct;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final ImageView shippingIcon;

  @NonNull
  public final TextView shippingLabel;

  @NonNull
  public final LinearLayout skeletonProductDetailLayout;

  @NonNull
  public final RecyclerView storageRecyclerView;

  @NonNull
  public final TabLayout tabDotsImageview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialCardView termsAndCondtionLayout;

  /**
   * Declared as Button, matching the cast bind applies to the R.id.toolbar lookup; callers get
   * Button members only.
   */
  @NonNull
  public final Button toolbar;

  @NonNull
  public final ConstraintLayout toolbarPdp;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView topLable;

  @NonNull
  public final TextView totalRated;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitleTerms;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * confirmed every argument is non-null. Parameter order must match the argument list in bind
   * exactly: many neighbouring parameters share a type, so swapping two of them would still
   * compile but attach fields to the wrong views.
   */
  private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull TextView badgeCountCompare, @NonNull View bgPdp,
      @NonNull View bgView, @NonNull BottomSheetAddToCartBinding bsAddToCart,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig, @NonNull Button btnAddcart,
      @NonNull Button btnBuyNow, @NonNull TextView btnClearAll, @NonNull Button btnNotifyMe,
      @NonNull TextView btnPriceNotify, @NonNull TextView btnProductNotify,
      @NonNull Button btnQuickRecharge, @NonNull Button btnpreOrder,
      @NonNull RecyclerView bundelRecyclerview, @NonNull TextView chooseOptionsLbl,
      @NonNull Button cityInproductList, @NonNull RelativeLayout clCart,
      @NonNull ConstraintLayout clPdpParentImage, @NonNull RecyclerView colorRecyclerView,
      @NonNull RecyclerView configsRecyclerview, @NonNull ConstraintLayout consAddToCart,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView decreaseProduct,
      @NonNull TextView discountPercentage, @NonNull TextView etTearmsAndCondtion,
      @NonNull FloatingActionButton fabCompare, @NonNull RelativeLayout fabToggle,
      @NonNull LinearLayout flashLayout, @NonNull TextView flashSalesDay,
      @NonNull TextView flashTimer, @NonNull FrameLayout fragmentContainer,
      @NonNull Group gpRatingToggle, @NonNull ViewPager imagesViewPager,
      @NonNull ImageView increaseProduct, @NonNull FloatingActionButton ivCart,
      @NonNull TextView labelTermsAndCondition, @NonNull TextView lblProductColor,
      @NonNull TextView lblProductQuantity, @NonNull TextView lblProductStorage,
      @NonNull TextView lblRelatedValues, @NonNull TextView lblbundelValues,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llShipping,
      @NonNull LottieAnimationView loading, @NonNull TextView manufacturerName,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialCardView pdpRow2,
      @NonNull View placeholderButton, @NonNull LinearLayout preorderTermsConditions,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView productDescription,
      @NonNull ConstraintLayout productDetailLayout, @NonNull TextView productDiscountPrice,
      @NonNull ImageView productImage, @NonNull LinearLayout productInfoLayout,
      @NonNull ImageView productLoveBtn, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull ProductDetailShimmerLayoutBinding productsDetailSkeleton,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingNumber,
      @NonNull RecyclerView relatedRecyclerview, @NonNull ConstraintLayout rootBottom,
      @NonNull CoordinatorLayout rootLayout, @NonNull ImageView shareProduct,
      @NonNull View shimmerPrice, @NonNull ImageView shippingIcon,
      @NonNull TextView shippingLabel, @NonNull LinearLayout skeletonProductDetailLayout,
      @NonNull RecyclerView storageRecyclerView, @NonNull TabLayout tabDotsImageview,
      @NonNull TabLayout tabs, @NonNull MaterialCardView termsAndCondtionLayout,
      @NonNull Button toolbar, @NonNull ConstraintLayout toolbarPdp,
      @NonNull TextView toolbarText, @NonNull TextView topLable, @NonNull TextView totalRated,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvTerms, @NonNull TextView tvTitleTerms) {
    // Plain assignments with no checks or side effects; all validation has already happened in
    // bind.
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeCountCompare = badgeCountCompare;
    this.bgPdp = bgPdp;
    this.bgView = bgView;
    this.bsAddToCart = bsAddToCart;
    this.bsConfig = bsConfig;
    this.btnAddcart = btnAddcart;
    this.btnBuyNow = btnBuyNow;
    this.btnClearAll = btnClearAll;
    this.btnNotifyMe = btnNotifyMe;
    this.btnPriceNotify = btnPriceNotify;
    this.btnProductNotify = btnProductNotify;
    this.btnQuickRecharge = btnQuickRecharge;
    this.btnpreOrder = btnpreOrder;
    this.bundelRecyclerview = bundelRecyclerview;
    this.chooseOptionsLbl = chooseOptionsLbl;
    this.cityInproductList = cityInproductList;
    this.clCart = clCart;
    this.clPdpParentImage = clPdpParentImage;
    this.colorRecyclerView = colorRecyclerView;
    this.configsRecyclerview = configsRecyclerview;
    this.consAddToCart = consAddToCart;
    this.constraintLayout7 = constraintLayout7;
    this.decreaseProduct = decreaseProduct;
    this.discountPercentage = discountPercentage;
    this.etTearmsAndCondtion = etTearmsAndCondtion;
    this.fabCompare = fabCompare;
    this.fabToggle = fabToggle;
    this.flashLayout = flashLayout;
    this.flashSalesDay = flashSalesDay;
    this.flashTimer = flashTimer;
    this.fragmentContainer = fragmentContainer;
    this.gpRatingToggle = gpRatingToggle;
    this.imagesViewPager = imagesViewPager;
    this.increaseProduct = increaseProduct;
    this.ivCart = ivCart;
    this.labelTermsAndCondition = labelTermsAndCondition;
    this.lblProductColor = lblProductColor;
    this.lblProductQuantity = lblProductQuantity;
    this.lblProductStorage = lblProductStorage;
    this.lblRelatedValues = lblRelatedValues;
    this.lblbundelValues = lblbundelValues;
    this.linearLayout2 = linearLayout2;
    this.llShipping = llShipping;
    this.loading = loading;
    this.manufacturerName = manufacturerName;
    this.nestedScrollView = nestedScrollView;
    this.pdpRow2 = pdpRow2;
    this.placeholderButton = placeholderButton;
    this.preorderTermsConditions = preorderTermsConditions;
    this.priceLayout = priceLayout;
    this.productDescription = productDescription;
    this.productDetailLayout = productDetailLayout;
    this.productDiscountPrice = productDiscountPrice;
    this.productImage = productImage;
    this.productInfoLayout = productInfoLayout;
    this.productLoveBtn = productLoveBtn;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productsDetailSkeleton = productsDetailSkeleton;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.relatedRecyclerview = relatedRecyclerview;
    this.rootBottom = rootBottom;
    this.rootLayout = rootLayout;
    this.shareProduct = shareProduct;
    this.shimmerPrice = shimmerPrice;
    this.shippingIcon = shippingIcon;
    this.shippingLabel = shippingLabel;
    this.skeletonProductDetailLayout = skeletonProductDetailLayout;
    this.storageRecyclerView = storageRecyclerView;
    this.tabDotsImageview = tabDotsImageview;
    this.tabs = tabs;
    this.termsAndCondtionLayout = termsAndCondtionLayout;
    this.toolbar = toolbar;
    this.toolbarPdp = toolbarPdp;
    this.toolbarText = toolbarText;
    this.topLable = topLable;
    this.totalRated = totalRated;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTerms = tvTerms;
    this.tvTitleTerms = tvTitleTerms;
  }

  /**
   * Satisfies ViewBinding by returning the root of the bound tree, narrowed to CoordinatorLayout;
   * it reads the field set in the constructor without any lookup, so repeated calls return the
   * same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no parent: the root gets no parent-derived layout params and is
   * attached nowhere, so the caller has to place it, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The false flag is required here, since the three-argument overload calls addView on the
    // parent when attaching and the parent passed is null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. A non-null parent is passed to LayoutInflater only so the
   * root's layout params are generated from it; attachment is done here afterwards. Precondition:
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the layout's own root rather than
    // the parent; bind needs that root both to resolve IDs under it and to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // Adding the root by hand after inflation yields the same tree as attaching during inflation,
    // while keeping root as the object returned and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws here, and when attachToParent was true the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in a fixed order and returns a fully populated
   * binding, or throws. rootView must be a CoordinatorLayout; the cast that fills rootLayout
   * throws ClassCastException otherwise, though only after every lookup before it has succeeded.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view, which the error then names.
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks out to the error path
    // below and skips the constructor call, while normal completion always leaves through the
    // return at the end of the block.
    missingId: {
      // Each step stores the ID in the shared variable id before the lookup, so when a break
      // happens id still holds the ID that was not found. Only the first failure in this sequence
      // is reported: a layout lacking both badge_count and tv_terms names badge_count alone.
      id = R.id.badge_count;
      // findChildViewById returns null when nothing under rootView carries the ID. It returns its
      // result through an unchecked generic cast, so a view of a different class under this ID
      // throws ClassCastException at this assignment instead of reaching the missing-view error.
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.badge_count_compare;
      TextView badgeCountCompare = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountCompare == null) {
        break missingId;
      }

      id = R.id.bg_pdp;
      View bgPdp = ViewBindings.findChildViewById(rootView, id);
      if (bgPdp == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Included sub-layouts are first found as plain View, because only their presence is checked
      // at this level; typing their contents is left to the nested binding.
      id = R.id.bs_add_to_cart;
      View bsAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (bsAddToCart == null) {
        break missingId;
      }
      // The nested bind runs its own lookups over this sub-tree; if one of those fails it throws
      // its own exception naming that inner ID, and the remaining outer lookups never run.
      BottomSheetAddToCartBinding bindingBsAddToCart = BottomSheetAddToCartBinding.bind(bsAddToCart);

      id = R.id.bs_config;
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      // Same two-step pattern for the sub-layout under R.id.bs_config: presence check here, then
      // the nested binding's own lookups.
      BottomSheetConfigurableOptionsBinding bindingBsConfig = BottomSheetConfigurableOptionsBinding.bind(bsConfig);

      id = R.id.btnAddcart;
      Button btnAddcart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnNotifyMe;
      Button btnNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = R.id.btn_price_notify;
      TextView btnPriceNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceNotify == null) {
        break missingId;
      }

      id = R.id.btn_product_notify;
      TextView btnProductNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnProductNotify == null) {
        break missingId;
      }

      id = R.id.btnQuickRecharge;
      Button btnQuickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickRecharge == null) {
        break missingId;
      }

      id = R.id.btnpreOrder;
      Button btnpreOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnpreOrder == null) {
        break missingId;
      }

      id = R.id.bundelRecyclerview;
      RecyclerView bundelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bundelRecyclerview == null) {
        break missingId;
      }

      id = R.id.choose_options_lbl;
      TextView chooseOptionsLbl = ViewBindings.findChildViewById(rootView, id);
      if (chooseOptionsLbl == null) {
        break missingId;
      }

      id = R.id.cityInproductList;
      Button cityInproductList = ViewBindings.findChildViewById(rootView, id);
      if (cityInproductList == null) {
        break missingId;
      }

      id = R.id.cl_cart;
      RelativeLayout clCart = ViewBindings.findChildViewById(rootView, id);
      // Lookup order follows the constructor parameters, not the position of views in the tree; it
      // changes nothing except which missing ID is reported first.
      if (clCart == null) {
        break missingId;
      }

      id = R.id.cl_pdp_parent_image;
      ConstraintLayout clPdpParentImage = ViewBindings.findChildViewById(rootView, id);
      if (clPdpParentImage == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.configsRecyclerview;
      RecyclerView configsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (configsRecyclerview == null) {
        break missingId;
      }

      id = R.id.consAddToCart;
      ConstraintLayout consAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (consAddToCart == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.decreaseProduct;
      ImageView decreaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (decreaseProduct == null) {
        break missingId;
      }

      id = R.id.discountPercentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.et_tearms_and_condtion;
      TextView etTearmsAndCondtion = ViewBindings.findChildViewById(rootView, id);
      if (etTearmsAndCondtion == null) {
        break missingId;
      }

      id = R.id.fab_compare;
      FloatingActionButton fabCompare = ViewBindings.findChildViewById(rootView, id);
      if (fabCompare == null) {
        break missingId;
      }

      id = R.id.fab_toggle;
      RelativeLayout fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.flash_layout;
      LinearLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.flash_sales_day;
      TextView flashSalesDay = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesDay == null) {
        break missingId;
      }

      id = R.id.flash_timer;
      TextView flashTimer = ViewBindings.findChildViewById(rootView, id);
      if (flashTimer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A Group, ViewPager, TabLayout or animation view is resolved exactly like a plain widget;
      // only the cast target differs.
      id = R.id.gp_rating_toggle;
      Group gpRatingToggle = ViewBindings.findChildViewById(rootView, id);
      if (gpRatingToggle == null) {
        break missingId;
      }

      id = R.id.images_view_pager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.increaseProduct;
      ImageView increaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (increaseProduct == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      FloatingActionButton ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.label_terms_and_condition;
      TextView labelTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.lbl_product_color;
      TextView lblProductColor = ViewBindings.findChildViewById(rootView, id);
      if (lblProductColor == null) {
        break missingId;
      }

      id = R.id.lbl_product_quantity;
      TextView lblProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblProductQuantity == null) {
        break missingId;
      }

      id = R.id.lbl_product_storage;
      TextView lblProductStorage = ViewBindings.findChildViewById(rootView, id);
      if (lblProductStorage == null) {
        break missingId;
      }

      id = R.id.lblRelatedValues;
      TextView lblRelatedValues = ViewBindings.findChildViewById(rootView, id);
      if (lblRelatedValues == null) {
        break missingId;
      }

      id = R.id.lblbundelValues;
      TextView lblbundelValues = ViewBindings.findChildViewById(rootView, id);
      if (lblbundelValues == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_shipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.loading;
      // bind only locates views and never configures them, so whatever state a view starts in
      // comes from the layout itself, not from this class.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.manufacturerName;
      TextView manufacturerName = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerName == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pdp_row_2;
      MaterialCardView pdpRow2 = ViewBindings.findChildViewById(rootView, id);
      if (pdpRow2 == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      View placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.preorder_terms_conditions;
      LinearLayout preorderTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (preorderTermsConditions == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_detail_layout;
      ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.product_discountPrice;
      TextView productDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountPrice == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_love_btn;
      ImageView productLoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (productLoveBtn == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // The R.id field name must match the ID in the layout exactly, including its capital letter,
      // because the R.id fields are named after the IDs declared in the resources.
      id = R.id.products_Detail_skeleton;
      View productsDetailSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (productsDetailSkeleton == null) {
        break missingId;
      }
      // Third and last nested binding; a failure inside it also surfaces from this call rather
      // than through the outer missing-ID error.
      ProductDetailShimmerLayoutBinding bindingProductsDetailSkeleton = ProductDetailShimmerLayoutBinding.bind(productsDetailSkeleton);

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_number;
      TextView ratingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumber == null) {
        break missingId;
      }

      id = R.id.relatedRecyclerview;
      RecyclerView relatedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerview == null) {
        break missingId;
      }

      id = R.id.root_bottom;
      ConstraintLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused, so this step cannot break out of
      // the block and can only throw ClassCastException when rootView is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.share_product;
      ImageView shareProduct = ViewBindings.findChildViewById(rootView, id);
      if (shareProduct == null) {
        break missingId;
      }

      id = R.id.shimmer_price;
      View shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.shipping_icon;
      ImageView shippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = R.id.shipping_label;
      TextView shippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabel == null) {
        break missingId;
      }

      id = R.id.skeletonProductDetail_layout;
      LinearLayout skeletonProductDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProductDetailLayout == null) {
        break missingId;
      }

      id = R.id.storageRecyclerView;
      RecyclerView storageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabDots_imageview;
      TabLayout tabDotsImageview = ViewBindings.findChildViewById(rootView, id);
      if (tabDotsImageview == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.terms_and_condtion_layout;
      MaterialCardView termsAndCondtionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondtionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under R.id.toolbar is cast to Button, so the layout entry with that ID must be a
      // Button or a subclass of it, or this assignment throws.
      Button toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_pdp;
      ConstraintLayout toolbarPdp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdp == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.top_lable;
      TextView topLable = ViewBindings.findChildViewById(rootView, id);
      if (topLable == null) {
        break missingId;
      }

      id = R.id.total_rated;
      TextView totalRated = ViewBindings.findChildViewById(rootView, id);
      if (totalRated == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Last lookup in the sequence; once it succeeds nothing else can break out, so the
      // constructor call below always runs.
      id = R.id.tv_title_terms;
      TextView tvTitleTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTerms == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so each argument is non-null; the root is
      // cast again here, which cannot fail because the same cast already succeeded for rootLayout.
      return new ActivityProductDetailBinding((CoordinatorLayout) rootView, badgeCount,
          badgeCountCompare, bgPdp, bgView, bindingBsAddToCart, bindingBsConfig, btnAddcart,
          btnBuyNow, btnClearAll, btnNotifyMe, btnPriceNotify, btnProductNotify, btnQuickRecharge,
          btnpreOrder, bundelRecyclerview, chooseOptionsLbl, cityInproductList, clCart,
          clPdpParentImage, colorRecyclerView, configsRecyclerview, consAddToCart, constraintLayout7,
          decreaseProduct, discountPercentage, etTearmsAndCondtion, fabCompare, fabToggle,
          flashLayout, flashSalesDay, flashTimer, fragmentContainer, gpRatingToggle,
          imagesViewPager, increaseProduct, ivCart, labelTermsAndCondition, lblProductColor,
          lblProductQuantity, lblProductStorage, lblRelatedValues, lblbundelValues, linearLayout2,
          llShipping, loading, manufacturerName, nestedScrollView, pdpRow2, placeholderButton,
          preorderTermsConditions, priceLayout, productDescription, productDetailLayout,
          productDiscountPrice, productImage, productInfoLayout, productLoveBtn, productName,
          productPrice, productQuantity, bindingProductsDetailSkeleton, ratingBar, ratingNumber,
          relatedRecyclerview, rootBottom, rootLayout, shareProduct, shimmerPrice, shippingIcon,
          shippingLabel, skeletonProductDetailLayout, storageRecyclerView, tabDotsImageview, tabs,
          termsAndCondtionLayout, toolbar, toolbarPdp, toolbarText, topLable, totalRated,
          tvReleaseDate, tvTerms, tvTitleTerms);
    }
    // Reached only through a break, with id holding the last ID assigned before the failed lookup.
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.solsato.mystore:id/badge_count" when badge_count is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer ID, so the failure names the
    // missing entry in readable form; the exception type is NullPointerException, the same kind of
    // failure as a null reaching one of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
