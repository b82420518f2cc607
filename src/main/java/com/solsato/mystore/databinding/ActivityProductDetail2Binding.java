/*
 * Binds the views of the activity_product_detail_2 layout to typed fields, so callers reach each
 * view without their own findViewById calls. A caller either passes a LayoutInflater to inflate,
 * which inflates the layout and hands its root to bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by its resource ID and wraps two of them in
 * their own binding classes. Only after every lookup succeeds does it call the private
 * constructor, which stores each reference once in a final field. If any lookup comes back null,
 * no instance is built and a NullPointerException names the missing ID. The root must also be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

/**
 * Holds one public final reference per view in the layout. The constructor is private, so
 * instances come only from bind, directly or through inflate. A caller holding an instance can
 * therefore rely on every field having been filled with a view found under its expected ID; none
 * is left null.
 */
public final class ActivityProductDetail2Binding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is private, but the public rootLayout field
   * holds the same object, because bind passes the same cast root for both constructor parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeCount;

  /**
   * Typed as plain View, so only View methods such as visibility and background apply without a
   * cast.
   */
  @NonNull
  public final View bgPdp;

  @NonNull
  public final View bgView;

  /**
   * Not a raw view but the binding of an included layout. bind builds it from the view found under
   * R.id.bs_config, and that layout's own children are reached through this object's fields.
   */
  @NonNull
  public final BottomSheetConfigurableOptionsBinding bsConfig;

  @NonNull
  public final Button btnAddcart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnNotifyMe;

  @NonNull
  public final Button btnQuickRecharge;

  @NonNull
  public final Button btnpreOrder;

  @NonNull
  public final RecyclerView bundelRecyclerview;

  @NonNull
  public final Button cityInproductList;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clPdpParentImage;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RecyclerView configsRecyclerview;

  @NonNull
  public final ConstraintLayout consAddToCart;

  @NonNull
  public final ImageButton decreaseProduct;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView etTearmsAndCondtion;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final TextView flashSalesDay;

  @NonNull
  public final TextView flashTimer;

  /**
   * A FrameLayout whose ID can serve as the container ID in a FragmentManager transaction. The
   * binding itself adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of every view it references in the layout, so toggling those views one by one can be
   * overridden by the group.
   */
  @NonNull
  public final Group gpRatingToggle;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final ImageView imgAlwaysAuthentic;

  @NonNull
  public final ImageView imgEasyReturns;

  @NonNull
  public final ImageView imgFastShipping;

  @NonNull
  public final ImageView imgSecureShopping;

  @NonNull
  public final ImageButton increaseProduct;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView labelTermsAndCondition;

  @NonNull
  public final TextView lblAlwayAuthenticDetail;

  @NonNull
  public final TextView lblAlwaysAuthentic;

  @NonNull
  public final TextView lblEasyReturns;

  @NonNull
  public final TextView lblEasyReturnsDetail;

  @NonNull
  public final TextView lblFastShipping;

  @NonNull
  public final TextView lblFastShippingDetail;

  @NonNull
  public final TextView lblProductColor;

  @NonNull
  public final TextView lblProductQuantity;

  @NonNull
  public final TextView lblProductStorage;

  @NonNull
  public final TextView lblRelatedValues;

  @NonNull
  public final TextView lblSecureShopping;

  @NonNull
  public final TextView lblSecureShoppingDetail;

  @NonNull
  public final TextView lblbundelValues;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llShipping;

  /**
   * A Lottie animation view. This binding only finds it and never starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView manufacturerName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView pdpRow2;

  /**
   * Typed as plain View rather than Button, so any button-specific method needs a cast.
   */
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
  public final Button productLoveBtn;

  @NonNull
  public final TextView productManufacturer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final LinearLayout productQuantityLayout;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productVat;

  /**
   * The binding of a second included layout, built from the view under
   * R.id.products_Detail_skeleton. Only that nested binding is kept, not the raw view.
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
   * The same object as rootView, exposed publicly. bind takes it by casting the root, not by a
   * child lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button shareProduct;

  /**
   * Plain View, like bgPdp and placeholderButton, so only View-level methods apply without a cast.
   */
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

  /**
   * The declared type is TabLayout, not an image view, whatever the name suggests. Code that
   * drives it must use the TabLayout API.
   */
  @NonNull
  public final TabLayout tabDotsImageview;

  @NonNull
  public final CardView tabFastShipping;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CardView termsAndCondtionLayout;

  /**
   * The declared type is ImageView, so no toolbar API is available on this field without a
   * different view class in the layout.
   */
  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final ConstraintLayout toolbarPdp;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView totalRated;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitleTerms;

  /**
   * Stores references and checks nothing, relying on bind to have found every view before the
   * call. Argument order must match bind's call exactly. Many parameters share a type such as
   * TextView or LinearLayout, so two swapped arguments would still compile and wire the wrong
   * views to the fields.
   */
  private ActivityProductDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeCount, @NonNull View bgPdp, @NonNull View bgView,
      @NonNull BottomSheetConfigurableOptionsBinding bsConfig, @NonNull Button btnAddcart,
      @NonNull Button btnBuyNow, @NonNull Button btnNotifyMe, @NonNull Button btnQuickRecharge,
      @NonNull Button btnpreOrder, @NonNull RecyclerView bundelRecyclerview,
      @NonNull Button cityInproductList, @NonNull ConstraintLayout clCart,
      @NonNull ConstraintLayout clPdpParentImage, @NonNull RecyclerView colorRecyclerView,
      @NonNull RecyclerView configsRecyclerview, @NonNull ConstraintLayout consAddToCart,
      @NonNull ImageButton decreaseProduct, @NonNull TextView discountPercentage,
      @NonNull TextView etTearmsAndCondtion, @NonNull LinearLayout flashLayout,
      @NonNull TextView flashSalesDay, @NonNull TextView flashTimer,
      @NonNull FrameLayout fragmentContainer, @NonNull Group gpRatingToggle,
      @NonNull ViewPager imagesViewPager, @NonNull ImageView imgAlwaysAuthentic,
      @NonNull ImageView imgEasyReturns, @NonNull ImageView imgFastShipping,
      @NonNull ImageView imgSecureShopping, @NonNull ImageButton increaseProduct,
      @NonNull ImageView ivCart, @NonNull TextView labelTermsAndCondition,
      @NonNull TextView lblAlwayAuthenticDetail, @NonNull TextView lblAlwaysAuthentic,
      @NonNull TextView lblEasyReturns, @NonNull TextView lblEasyReturnsDetail,
      @NonNull TextView lblFastShipping, @NonNull TextView lblFastShippingDetail,
      @NonNull TextView lblProductColor, @NonNull TextView lblProductQuantity,
      @NonNull TextView lblProductStorage, @NonNull TextView lblRelatedValues,
      @NonNull TextView lblSecureShopping, @NonNull TextView lblSecureShoppingDetail,
      @NonNull TextView lblbundelValues, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llShipping, @NonNull LottieAnimationView loading,
      @NonNull TextView manufacturerName, @NonNull NestedScrollView nestedScrollView,
      @NonNull CardView pdpRow2, @NonNull View placeholderButton,
      @NonNull LinearLayout preorderTermsConditions, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView productDescription, @NonNull ConstraintLayout productDetailLayout,
      @NonNull TextView productDiscountPrice, @NonNull ImageView productImage,
      @NonNull LinearLayout productInfoLayout, @NonNull Button productLoveBtn,
      @NonNull TextView productManufacturer, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull LinearLayout productQuantityLayout, @NonNull TextView productSku,
      @NonNull TextView productVat, @NonNull ProductDetailShimmerLayoutBinding productsDetailSkeleton,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingNumber,
      @NonNull RecyclerView relatedRecyclerview, @NonNull ConstraintLayout rootBottom,
      @NonNull CoordinatorLayout rootLayout, @NonNull Button shareProduct,
      @NonNull View shimmerPrice, @NonNull ImageView shippingIcon, @NonNull TextView shippingLabel,
      @NonNull LinearLayout skeletonProductDetailLayout, @NonNull RecyclerView storageRecyclerView,
      @NonNull TabLayout tabDotsImageview, @NonNull CardView tabFastShipping, @NonNull TabLayout tabs,
      @NonNull CardView termsAndCondtionLayout, @NonNull ImageView toolbar,
      @NonNull ConstraintLayout toolbarPdp, @NonNull TextView toolbarText,
      @NonNull TextView totalRated, @NonNull TextView tvReleaseDate, @NonNull TextView tvTerms,
      @NonNull TextView tvTitleTerms) {
    // The root given here is the same object bind passes as rootLayout further down the list.
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.bgPdp = bgPdp;
    this.bgView = bgView;
    // Receives the nested binding for the included layout, not the raw view that bind found under
    // R.id.bs_config.
    this.bsConfig = bsConfig;
    this.btnAddcart = btnAddcart;
    this.btnBuyNow = btnBuyNow;
    this.btnNotifyMe = btnNotifyMe;
    this.btnQuickRecharge = btnQuickRecharge;
    this.btnpreOrder = btnpreOrder;
    this.bundelRecyclerview = bundelRecyclerview;
    this.cityInproductList = cityInproductList;
    this.clCart = clCart;
    this.clPdpParentImage = clPdpParentImage;
    this.colorRecyclerView = colorRecyclerView;
    this.configsRecyclerview = configsRecyclerview;
    this.consAddToCart = consAddToCart;
    this.decreaseProduct = decreaseProduct;
    this.discountPercentage = discountPercentage;
    this.etTearmsAndCondtion = etTearmsAndCondtion;
    this.flashLayout = flashLayout;
    this.flashSalesDay = flashSalesDay;
    this.flashTimer = flashTimer;
    this.fragmentContainer = fragmentContainer;
    this.gpRatingToggle = gpRatingToggle;
    this.imagesViewPager = imagesViewPager;
    this.imgAlwaysAuthentic = imgAlwaysAuthentic;
    this.imgEasyReturns = imgEasyReturns;
    this.imgFastShipping = imgFastShipping;
    this.imgSecureShopping = imgSecureShopping;
    this.increaseProduct = increaseProduct;
    this.ivCart = ivCart;
    this.labelTermsAndCondition = labelTermsAndCondition;
    this.lblAlwayAuthenticDetail = lblAlwayAuthenticDetail;
    this.lblAlwaysAuthentic = lblAlwaysAuthentic;
    this.lblEasyReturns = lblEasyReturns;
    this.lblEasyReturnsDetail = lblEasyReturnsDetail;
    this.lblFastShipping = lblFastShipping;
    this.lblFastShippingDetail = lblFastShippingDetail;
    this.lblProductColor = lblProductColor;
    this.lblProductQuantity = lblProductQuantity;
    this.lblProductStorage = lblProductStorage;
    this.lblRelatedValues = lblRelatedValues;
    this.lblSecureShopping = lblSecureShopping;
    this.lblSecureShoppingDetail = lblSecureShoppingDetail;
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
    this.productManufacturer = productManufacturer;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productQuantityLayout = productQuantityLayout;
    this.productSku = productSku;
    this.productVat = productVat;
    // Receives the nested skeleton binding, which again replaces the raw view found by bind.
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
    this.tabFastShipping = tabFastShipping;
    this.tabs = tabs;
    this.termsAndCondtionLayout = termsAndCondtionLayout;
    this.toolbar = toolbar;
    this.toolbarPdp = toolbarPdp;
    this.toolbarText = toolbarText;
    this.totalRated = totalRated;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTerms = tvTerms;
    this.tvTitleTerms = tvTitleTerms;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a parent, so
   * the caller must attach it somewhere, for example as an activity's content view.
   */
  @NonNull
  public static ActivityProductDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, while always using attachToRoot false, lets LayoutInflater build the root's
    // layout params from the parent's type. Attachment stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.activity_product_detail_2, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Performs no inflation and accepts any root that already holds this layout's views, such as one
   * inflated elsewhere. Each lookup uses ViewBindings.findChildViewById, which searches the root's
   * descendants rather than matching the root itself. A single absent view fails the whole bind,
   * so a layout variant that drops any one of these IDs cannot be bound here.
   */
  @NonNull
  public static ActivityProductDetail2Binding bind(@NonNull View rootView) {
    // Set just before each lookup to the ID about to be searched. After a break it still holds the
    // ID that was not found, and the code after the block turns it into the error message.
    int id;
    // A labeled block. The success path returns from inside it, so control reaches the lines after
    // the block only through break missingId, which is taken on the first null lookup.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are absent,
      // the error names whichever comes first in that order; with both badge_count and bg_pdp
      // missing, only badge_count is reported.
      id = R.id.badge_count;
      // The generic result type is inferred from the variable. A view that carries this ID but is
      // of another class fails here with ClassCastException instead of taking the null path.
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this ID. The break skips every remaining lookup and goes
      // straight to the error.
      if (badgeCount == null) {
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

      id = R.id.bs_config;
      // Typed as plain View, because only the included layout's root is needed here; the nested
      // binding resolves its children on the next step.
      View bsConfig = ViewBindings.findChildViewById(rootView, id);
      if (bsConfig == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow. Whatever it throws propagates at this
      // point, ahead of any later missing view in this method.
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

      id = R.id.btnNotifyMe;
      Button btnNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMe == null) {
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

      id = R.id.cityInproductList;
      Button cityInproductList = ViewBindings.findChildViewById(rootView, id);
      if (cityInproductList == null) {
        break missingId;
      }

      id = R.id.cl_cart;
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.decreaseProduct;
      ImageButton decreaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (decreaseProduct == null) {
        break missingId;
      }

      id = R.id.discountPercentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      // The field name is the resource name turned into camel case, with underscores dropped and
      // the following letter capitalised, so et_tearms_and_condtion becomes etTearmsAndCondtion.
      id = R.id.et_tearms_and_condtion;
      TextView etTearmsAndCondtion = ViewBindings.findChildViewById(rootView, id);
      if (etTearmsAndCondtion == null) {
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

      id = R.id.gp_rating_toggle;
      // Group is a View subclass, so it is found and null-checked exactly like a visible view.
      Group gpRatingToggle = ViewBindings.findChildViewById(rootView, id);
      if (gpRatingToggle == null) {
        break missingId;
      }

      id = R.id.images_view_pager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.imgAlwaysAuthentic;
      ImageView imgAlwaysAuthentic = ViewBindings.findChildViewById(rootView, id);
      if (imgAlwaysAuthentic == null) {
        break missingId;
      }

      id = R.id.imgEasyReturns;
      ImageView imgEasyReturns = ViewBindings.findChildViewById(rootView, id);
      if (imgEasyReturns == null) {
        break missingId;
      }

      id = R.id.imgFastShipping;
      ImageView imgFastShipping = ViewBindings.findChildViewById(rootView, id);
      if (imgFastShipping == null) {
        break missingId;
      }

      id = R.id.imgSecureShopping;
      ImageView imgSecureShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgSecureShopping == null) {
        break missingId;
      }

      id = R.id.increaseProduct;
      ImageButton increaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (increaseProduct == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.label_terms_and_condition;
      TextView labelTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.lblAlwayAuthenticDetail;
      TextView lblAlwayAuthenticDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblAlwayAuthenticDetail == null) {
        break missingId;
      }

      id = R.id.lblAlwaysAuthentic;
      TextView lblAlwaysAuthentic = ViewBindings.findChildViewById(rootView, id);
      if (lblAlwaysAuthentic == null) {
        break missingId;
      }

      id = R.id.lblEasyReturns;
      TextView lblEasyReturns = ViewBindings.findChildViewById(rootView, id);
      if (lblEasyReturns == null) {
        break missingId;
      }

      id = R.id.lblEasyReturnsDetail;
      TextView lblEasyReturnsDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblEasyReturnsDetail == null) {
        break missingId;
      }

      id = R.id.lblFastShipping;
      TextView lblFastShipping = ViewBindings.findChildViewById(rootView, id);
      if (lblFastShipping == null) {
        break missingId;
      }

      id = R.id.lblFastShippingDetail;
      TextView lblFastShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblFastShippingDetail == null) {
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

      id = R.id.lblSecureShopping;
      TextView lblSecureShopping = ViewBindings.findChildViewById(rootView, id);
      if (lblSecureShopping == null) {
        break missingId;
      }

      id = R.id.lblSecureShoppingDetail;
      TextView lblSecureShoppingDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblSecureShoppingDetail == null) {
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
      CardView pdpRow2 = ViewBindings.findChildViewById(rootView, id);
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

      // Mixed-case resource names are converted the same way: product_discountPrice maps to
      // productDiscountPrice.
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
      Button productLoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (productLoveBtn == null) {
        break missingId;
      }

      id = R.id.product_manufacturer;
      TextView productManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (productManufacturer == null) {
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

      id = R.id.product_quantity_layout;
      LinearLayout productQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityLayout == null) {
        break missingId;
      }

      // The capital S in product_Sku becomes the lowercase Sku inside productSku, so the field and
      // ID differ only in case and underscore.
      id = R.id.product_Sku;
      TextView productSku = ViewBindings.findChildViewById(rootView, id);
      if (productSku == null) {
        break missingId;
      }

      id = R.id.product_vat;
      TextView productVat = ViewBindings.findChildViewById(rootView, id);
      if (productVat == null) {
        break missingId;
      }

      id = R.id.products_Detail_skeleton;
      // Fetched as a plain View, because it is only the root of the included skeleton layout.
      View productsDetailSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (productsDetailSkeleton == null) {
        break missingId;
      }
      // As with bsConfig, this nested bind runs at this point in the sequence, so anything it
      // throws surfaces before the lookups from rating_bar onward are tried.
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

      // No lookup here: the root itself serves as rootLayout, and findChildViewById would not
      // match the root anyway. If the root is not a CoordinatorLayout, this cast throws
      // ClassCastException rather than the missing-ID error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.share_product;
      Button shareProduct = ViewBindings.findChildViewById(rootView, id);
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

      // The mixed name skeletonProductDetail_layout still maps to skeletonProductDetailLayout,
      // because only the underscore is removed and the next letter raised.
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

      // The variable type must match the view class in the layout. If the view under this ID were
      // not a TabLayout, the assignment would fail with ClassCastException before the null check.
      id = R.id.tabDots_imageview;
      TabLayout tabDotsImageview = ViewBindings.findChildViewById(rootView, id);
      if (tabDotsImageview == null) {
        break missingId;
      }

      id = R.id.tab_fast_shipping;
      CardView tabFastShipping = ViewBindings.findChildViewById(rootView, id);
      if (tabFastShipping == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.terms_and_condtion_layout;
      CardView termsAndCondtionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondtionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageView toolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title_terms;
      // The last lookup. Passing its null check means every required view in the list was found.
      TextView tvTitleTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTerms == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. It passes the two nested bindings rather than
      // their raw views, and the root twice: once cast for rootView and once as rootLayout.
      return new ActivityProductDetail2Binding((CoordinatorLayout) rootView, badgeCount, bgPdp,
          bgView, bindingBsConfig, btnAddcart, btnBuyNow, btnNotifyMe, btnQuickRecharge, btnpreOrder,
          bundelRecyclerview, cityInproductList, clCart, clPdpParentImage, colorRecyclerView,
          configsRecyclerview, consAddToCart, decreaseProduct, discountPercentage,
          etTearmsAndCondtion, flashLayout, flashSalesDay, flashTimer, fragmentContainer,
          gpRatingToggle, imagesViewPager, imgAlwaysAuthentic, imgEasyReturns, imgFastShipping,
          imgSecureShopping, increaseProduct, ivCart, labelTermsAndCondition, lblAlwayAuthenticDetail,
          lblAlwaysAuthentic, lblEasyReturns, lblEasyReturnsDetail, lblFastShipping,
          lblFastShippingDetail, lblProductColor, lblProductQuantity, lblProductStorage,
          lblRelatedValues, lblSecureShopping, lblSecureShoppingDetail, lblbundelValues,
          linearLayout2, llShipping, loading, manufacturerName, nestedScrollView, pdpRow2,
          placeholderButton, preorderTermsConditions, priceLayout, productDescription,
          productDetailLayout, productDiscountPrice, productImage, productInfoLayout, productLoveBtn,
          productManufacturer, productName, productPrice, productQuantity, productQuantityLayout,
          productSku, productVat, bindingProductsDetailSkeleton, ratingBar, ratingNumber,
          relatedRecyclerview, rootBottom, rootLayout, shareProduct, shimmerPrice, shippingIcon,
          shippingLabel, skeletonProductDetailLayout, storageRecyclerView, tabDotsImageview,
          tabFastShipping, tabs, termsAndCondtionLayout, toolbar, toolbarPdp, toolbarText, totalRated,
          tvReleaseDate, tvTerms, tvTitleTerms);
    }
    // getResourceName gives the full resource name, made of package, type and entry. A missing
    // flash_timer is therefore reported with id/flash_timer in the text rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding with an unset field is never returned, so callers see the
    // problem at bind time rather than at the first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
