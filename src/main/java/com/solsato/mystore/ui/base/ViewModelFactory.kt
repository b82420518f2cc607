/*
 * Builds the app's screen view models for ViewModelProvider. The requested class is matched
 * against a fixed list of view model types, and the first match is built around a new
 * MainRepository that wraps the one ApiHelper given to this factory. ViewModelProvider calls
 * create only when its owner has no stored instance for that class, so each screen's view model
 * keeps the repository it was made with. The view models share the ApiHelper but not a repository
 * object. A class that is not in the list fails with IllegalArgumentException.
 */
package com.solsato.mystore.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.viewmodel.accountsettings.AccountPwdViewModel
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.addresslist.AddressListViewModel
import com.solsato.mystore.ui.viewmodel.authentication.LoginViewModel
import com.solsato.mystore.ui.viewmodel.authentication.RegisterViewModel
import com.solsato.mystore.ui.viewmodel.authorizeddealer.AuthorizedDealerViewModel
import com.solsato.mystore.ui.viewmodel.browse.BrowseViewModel
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.ui.viewmodel.cmscontent.CMSContentViewModel
import com.solsato.mystore.ui.viewmodel.empdiscount.EmpDiscountViewModel
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.ui.viewmodel.guestinfo.GuestInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeActivityViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.ui.viewmodel.home.SplashViewModel
import com.solsato.mystore.ui.viewmodel.map.MapViewModel
import com.solsato.mystore.ui.viewmodel.more.AccountSupportViewModel
import com.solsato.mystore.ui.viewmodel.orderlist.OrderDetailViewModel
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.ui.viewmodel.orderlist.ReturnRefundDetailViewModel
import com.solsato.mystore.ui.viewmodel.payments.SavedCardViewModel
import com.solsato.mystore.ui.viewmodel.payments.WalletViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.CartViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.OptionViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.RelatedProductViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.WishListViewModel
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel

/**
 * Every branch ends in an unchecked `as T` cast, because type erasure means the generic T cannot
 * be checked at runtime, and this suppression silences that warning for the whole class.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when modelClass is the listed class itself or one of its
     * supertypes, so the branches are tested in order and the first match wins. For example,
     * passing ViewModel::class.java matches the first branch and returns a HomeViewModel, while a
     * subclass of a listed view model matches none and reaches the else branch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A when with no subject tests its conditions from top to bottom, so the order of these
        // branches matters only if two listed classes share a supertype that is passed in.
        return when {
            // Each branch builds its own MainRepository from the shared apiHelper, so two view
            // models never hold the same repository instance, even within one screen.
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(CitiesListViewModel::class.java) -> CitiesListViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(BrowseViewModel::class.java) -> BrowseViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(ProductsListViewModel::class.java) -> ProductsListViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(AccountSupportViewModel::class.java) -> AccountSupportViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(RegisterViewModel::class.java) -> RegisterViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(AuthorizedDealerViewModel::class.java) -> AuthorizedDealerViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(CMSContentViewModel::class.java) -> CMSContentViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(PersonalInfoViewModel::class.java) -> PersonalInfoViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(AddressListViewModel::class.java) -> AddressListViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(FavoritesViewModel::class.java) -> FavoritesViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(OrderListViewModel::class.java) -> OrderListViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(SavedCardViewModel::class.java) -> SavedCardViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(AccountPwdViewModel::class.java) -> AccountPwdViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(OrderDetailViewModel::class.java) -> OrderDetailViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(ReturnRefundDetailViewModel::class.java) -> ReturnRefundDetailViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(CheckOutViewModel::class.java) -> CheckOutViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(GuestInfoViewModel::class.java) -> GuestInfoViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(MapViewModel::class.java) -> MapViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(HomeActivityViewModel::class.java) -> HomeActivityViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(EmpDiscountViewModel::class.java) -> EmpDiscountViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(ProductDetailViewModel::class.java) -> ProductDetailViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(OptionViewModel::class.java) -> OptionViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(WishListViewModel::class.java) -> WishListViewModel(
                MainRepository(apiHelper)
            ) as T
            modelClass.isAssignableFrom(CartViewModel::class.java) -> CartViewModel(
                MainRepository(apiHelper)
            ) as T
            // A new view model must get its own branch in this list. Otherwise ViewModelProvider
            // cannot build it, and the call ends in the IllegalArgumentException below.
            modelClass.isAssignableFrom(RelatedProductViewModel::class.java) -> RelatedProductViewModel(
                MainRepository(apiHelper)
            ) as T
            else -> throw IllegalArgumentException("Unknown class name")
        }
    }

}
