// Stand-in for the shop's backend, which can't be had: the in-memory store of the shop API
// stand-in (catalogue, stock, carts, customers, orders, wallet), seeded from stubs/shop/store.json.
package shopstub

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class ApiError(val status: Int, override val message: String, val code: String? = null) : RuntimeException(message)

fun fail(message: String, code: String? = null): Nothing = throw ApiError(400, message, code)

fun money(v: Double) = String.format(Locale.US, "%.2f", v)
fun round2(v: Double) = (v * 100).roundToInt() / 100.0
fun now(pattern: String = "yyyy-MM-dd HH:mm:ss", date: Date = Date()) = SimpleDateFormat(pattern, Locale.US).format(date)

class City { var code = ""; var name = ""; var name_ar = ""; var shipping = 0.0; var lat = 0.0; var lng = 0.0 }
class Country {
    var id = ""; var country = ""; var country_ar = ""; var code = ""; var mobile_prefix = ""; var cities = listOf<City>()
}
class Category { var id = ""; var name = ""; var name_ar = ""; var slug = ""; var parent = "" }
class BundlePart { var sku = ""; var qty = 1; var free = false }
class Product {
    var id = 0; var sku = ""; var name = ""; var type = "simple"; var cats = listOf<String>(); var brand = ""
    var price = 0.0; var special: Double? = null; var qty = 0; var color: String? = null; var storage: String? = null
    var parent: String? = null; var desc = ""; var specs = mapOf<String, String>(); var preorder = false
    var digital = false; var sim = false; var recharge = false; var max = 5; var sold = 0
    var bundle = listOf<BundlePart>(); var cities: List<String>? = null; var warranty = ""
    /** "yyyy-MM-dd HH:mm:ss" when the special price ends: until then the product page shows it as a flash sale. */
    var special_to = ""
}
class Coupon { var code = ""; var percent = 0.0; var amount = 0.0; var min = 0.0; var expires = ""; var customers_only = false }
class Banner { var id = ""; var type = ""; var group = ""; var title = ""; var slug = ""; var category = ""; var description = "" }
class Address {
    var customer_address_id = 0; var customer_id = 0; var default_billing = false; var default_shipping = false
    var firstname = ""; var lastname = ""; var street = listOf<String>(); var city = ""; var city_id = ""
    var country_id = ""; var postcode = ""; var telephone = ""; var latitude = ""; var longitude = ""
}
class Card {
    var id = ""; var card_number = ""; var card_holder_name = ""; var card_type = ""; var expiry_month = ""
    var expiry_year = ""; var image = ""; var payment_type = "card"; var token_name = ""
}
class WalletTxn {
    var id = ""; var increment_id = ""; var filter = "myrefund"; var transaction_amount = 0.0; var status = "approved"
    var payment_mode = "online"; var is_redeemable = true; var is_redeemed = false; var redeemed_amount = 0.0
    var created_at = ""; var expiry = ""
}
class Customer {
    var id = 0; var email = ""; var password = ""; var firstname = ""; var lastname = ""; var mobile = ""
    var country_code = "966"; var dob = ""; var gender = ""; var email_verified = true; var mobile_verified = false
    var employee = false; var addresses = mutableListOf<Address>(); var cards = mutableListOf<Card>()
    var wallet = mutableListOf<WalletTxn>(); var wishlist = mutableListOf<String>(); var recent = mutableListOf<String>()
    var referral = ""; var social = ""; var eds_plan = ""; var returns = mutableListOf<ReturnRequest>()
}
/** A return request (made on the shop's site; the app only lists them): [order] is the order number. */
class ReturnRequest {
    var id = ""; var number = ""; var order = ""; var created_at = ""; var reason = ""; var status = "pending"
    var type = "refund"; var skus = listOf<String>(); var refunded: Double? = null
    /** Returns placed in the app (the newer gateway): the unit's serial, box condition, pick-up time, and photos as name#crc. */
    var serial = ""; var box = ""; var time = ""; var images = mutableListOf<String>()
}
/** A choice a return offers: a box condition, return type or reason; a reason names the boxes and types it fits and its disclaimer ({brand}: the maker). */
class ReturnOption { var uuid = ""; var value = ""; var box = listOf<String>(); var types = listOf<String>(); var disclaimer = ""; var disclaimer_ar = "" }
/** A customer's rating of a product, with an optional comment (the newer gateway API's product reviews). */
class Review { var sku = ""; var name = ""; var rating = 0; var comment = ""; var date = "" }
class PayMethod { var code = ""; var title = ""; var title_ar = ""; var order = 0; var fee = 0.0; var requires_login = false }
class CancelReason { var value = ""; var label = ""; var enable_texatarea = false }
class Page { var title = ""; var title_ar = ""; var content = "" }

class Seed {
    var vat_percent = 15.0; var free_shipping_over = 500.0; var currency = "SAR"; var support_email = ""
    var countries = listOf<Country>(); var attributes = mapOf<String, Map<String, String>>()
    var categories = listOf<Category>(); var products = listOf<Product>(); var coupons = listOf<Coupon>()
    var banners = listOf<Banner>(); var payment_methods = listOf<PayMethod>(); var cancel_reasons = listOf<CancelReason>()
    var pages = mapOf<String, Page>(); var customers = listOf<Customer>(); var eds_discount_percent = 20.0
    var reviews = listOf<Review>()
    var return_boxes = listOf<ReturnOption>(); var return_types = listOf<ReturnOption>(); var return_reasons = listOf<ReturnOption>()
}

class Item(val id: Int, val sku: String, var qty: Int, val bundle: List<String> = emptyList(), var direct: Boolean = false)
class Payment(val code: String, val amount: Double, val tenure: String = "")
class Cart(val id: String, val customerId: Int?) {
    val items = mutableListOf<Item>()
    var city = ""; var coupon = ""; var address: Address? = null; var deliveryTime = ""
    val recharge = mutableMapOf<String, String>(); val payments = mutableListOf<Payment>()
    var guestInfo: JsonObject? = null; var otpVerified = false; val eds = mutableSetOf<Int>(); var tenure = ""
}
class OrderLine(val sku: String, val name: String, val qty: Int, val price: Double, val digital: Boolean, val parts: List<Pair<String, Int>>) {
    /** The newer gateway names an ordered item (sales order item) by this. */
    val uuid: String = java.util.UUID.randomUUID().toString()
}
class Order(val id: Int, val number: String, val customerId: Int?, val quoteId: String, val city: String) {
    var lines = listOf<OrderLine>(); var totals = Totals(); var payments = listOf<Payment>(); var status = "pending"
    var created = Date(); var address: Address? = null; var name = ""; var cancelReason = ""; var deliveryTime = ""
    var email = ""; var token = ""; var edsDevices = 0; var mobile = ""
}
class Totals {
    var subtotalIncl = 0.0; var discount = 0.0; var shipping = 0.0; var codFee = 0.0; var grand = 0.0; var tax = 0.0
    var subtotal = 0.0; var qty = 0; var paid = 0.0; var saved = 0.0
}

/** All shop data and the business rules that work on it. Callers hold the lock (one request at a time). */
class Store(val seed: Seed) {
    val products = LinkedHashMap<String, Product>().apply { seed.products.forEach { put(it.sku, it) } }
    val customers = seed.customers.toMutableList()
    val carts = HashMap<String, Cart>()
    val tokens = HashMap<String, Int>()
    /** The access token of each customer's last sign-in by one-time code, by customer id. */
    val codeSessions = HashMap<Int, String>()
    val orders = mutableListOf<Order>()
    val otps = LinkedHashMap<String, String>()
    val notify = mutableListOf<String>()
    val reviews = seed.reviews.toMutableList()
    /** Password-reset requests: the reset code by customer id (printed to the log, as a real shop would e-mail it). */
    val resets = LinkedHashMap<Int, String>()
    private val rnd = SecureRandom()
    private var nextItem = 1
    private var nextCart = 5000
    private var nextOrder = 1

    companion object {
        fun load(path: String): Store = Store(Gson().fromJson(File(path).readText(), Seed::class.java))
    }

    fun token(len: Int = 32) = (1..len).map { "0123456789abcdefghijklmnopqrstuvwxyz"[rnd.nextInt(36)] }.joinToString("")
    fun code(digits: Int = 4) = (1..digits).map { rnd.nextInt(10) }.joinToString("")

    /** A one-time code, shown only in the server's log, as a real shop would send it by SMS. */
    fun sendOtp(key: String, to: String): String {
        val c = code()
        otps.remove(key)
        otps[key] = c
        println("[shop stand-in] OTP for $to: $c")
        return c
    }

    fun checkOtp(key: String, given: String?) {
        val want = otps[key] ?: fail("Please request a verification code first.")
        if (given?.trim() != want) fail("The verification code is not correct.")
        otps.remove(key)
    }

    // ---- catalogue ----
    fun product(sku: String) = products[sku] ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
    fun byId(id: String) = products.values.firstOrNull { it.id.toString() == id } ?: products[id]
    fun children(p: Product) = products.values.filter { it.parent == p.sku }
    fun listed() = products.values.filter { it.parent == null }
    fun attrId(attr: String, label: String?) = seed.attributes[attr]?.entries?.firstOrNull { it.value == label }?.key

    /** The child shown first for a configurable product: the first in stock, else the first. */
    fun defaultChild(p: Product) = children(p).let { c -> c.firstOrNull { stock(it) > 0 } ?: c.firstOrNull() }
    fun priced(p: Product) = if (p.type == "configurable") defaultChild(p) ?: p else p
    fun finalPrice(p: Product): Double = priced(p).let { q -> q.special?.takeIf { it < q.price } ?: q.price }
    fun basePrice(p: Product) = priced(p).price
    fun discountPercent(p: Product) = basePrice(p).let { if (it <= 0) 0 else ((it - finalPrice(p)) / it * 100).roundToInt() }

    fun stock(p: Product): Int = when (p.type) {
        "configurable" -> children(p).sumOf { it.qty }
        "bundle" -> p.bundle.minOfOrNull { part -> products[part.sku]?.let { it.qty / part.qty } ?: 0 } ?: 0
        else -> p.qty
    }
    fun outOfStock(p: Product) = stock(p) <= 0 && !p.preorder
    fun category(idOrSlug: String) = seed.categories.firstOrNull { it.id == idOrSlug || it.slug == idOrSlug }
    fun inCategory(p: Product, cat: Category): Boolean =
        p.cats.any { c -> c == cat.id || seed.categories.any { it.id == c && it.parent == cat.id } }

    // ---- places ----
    fun countryFor(lang: String): Country {
        val words = lang.lowercase().split(Regex("[^a-z]+"))
        return seed.countries.firstOrNull { c -> words.any { it == c.code || it == c.id } } ?: seed.countries.first()
    }
    fun city(code: String) = seed.countries.flatMap { it.cities }.firstOrNull { it.code.equals(code, true) }
    fun countryOf(city: City) = seed.countries.first { it.cities.contains(city) }
    // A closed diamond round the city, as drawn fences are: no edge runs exactly north-south, which the map's ray test can't cross.
    fun fence(c: City) = listOf(-1 to 0, 0 to 1, 1 to 0, 0 to -1, -1 to 0).map { (a, b) -> c.lat + a * 0.4 to c.lng + b * 0.4 }
    fun inside(c: City, lat: Double, lng: Double) = Math.abs(lat - c.lat) + Math.abs(lng - c.lng) <= 0.4

    // ---- customers ----
    fun customerByToken(token: String) = tokens[token]?.let { id -> customers.firstOrNull { it.id == id } }
    fun issueToken(c: Customer) = token().also { tokens[it] = c.id }
    fun newCustomerId() = (customers.maxOfOrNull { it.id } ?: 0) + 1
    fun walletBalance(c: Customer) = round2(c.wallet.filter { it.filter != "myrequest" && !it.is_redeemed }.sumOf { it.transaction_amount - it.redeemed_amount })

    // ---- carts ----
    fun guestCart(): Cart = Cart(token(), null).also { carts[it.id] = it }
    fun customerCart(c: Customer): Cart =
        carts.values.firstOrNull { it.customerId == c.id } ?: Cart((nextCart++).toString(), c.id).also { carts[it.id] = it }
    /**
     * An unknown cart id fails here with status 400 through fail, whereas Magento's REST layer
     * answers the NoSuchEntityException behind this same message with 404.
     */
    fun guestCart(id: String) = carts[id]?.takeIf { it.customerId == null } ?: fail("No such entity with cartId = $id")

    fun unitPrice(cart: Cart, item: Item): Double {
        val p = product(item.sku)
        val price = finalPrice(p)
        return if (item.id in cart.eds) round2(price * (100 - seed.eds_discount_percent) / 100) else price
    }

    /** Adds [qty] of [sku] to [cart], checking stock, sale limits, city and items that must be bought alone. */
    fun add(cart: Cart, sku: String, qty: Int, bundle: List<String>, clear: Boolean, direct: Boolean = false): Item {
        val p = product(sku)
        if (qty < 1) fail("Please enter a quantity greater than 0.")
        if (p.type == "configurable") fail("Please choose the options of ${p.name}.")
        if (clear) { cart.items.clear(); cart.coupon = ""; cart.payments.clear(); cart.eds.clear() }
        val others = cart.items.filter { it.sku != sku }
        if (others.isNotEmpty() && (p.sim || others.any { product(it.sku).sim }))
            fail("This product has to be ordered on its own. Do you want to clear your cart and add it?", "1208")
        if (direct && others.any { !it.direct }) fail("Quick recharge can't be combined with other products. Please clear your cart first.", "1208")
        val existing = cart.items.firstOrNull { it.sku == sku && it.bundle == bundle }
        checkQty(cart, p, (existing?.qty ?: 0) + qty)
        val item = existing?.also { it.qty += qty } ?: Item(nextItem++, sku, qty, bundle, direct).also { cart.items.add(it) }
        cart.payments.clear()
        return item
    }

    fun checkQty(cart: Cart, p: Product, qty: Int) {
        if (qty > p.max) fail("The most you may purchase of ${p.name} is ${p.max}.")
        if (!p.preorder && qty > stock(p)) fail(if (stock(p) <= 0) "${p.name} is out of stock." else "The requested qty of ${p.name} is not available (only ${stock(p)} left).")
        val c = city(cart.city)
        if (c != null && p.cities != null && c.code !in p.cities!!) fail("${p.name} can't be delivered to ${c.name}.")
    }

    fun update(cart: Cart, itemId: Int, qty: Int): Item {
        val item = cart.items.firstOrNull { it.id == itemId } ?: fail("The cart doesn't contain the item $itemId.")
        if (qty < 1) fail("Please enter a quantity greater than 0.")
        checkQty(cart, product(item.sku), qty)
        item.qty = qty
        cart.payments.clear()
        return item
    }

    fun remove(cart: Cart, itemId: Int) {
        if (!cart.items.removeIf { it.id == itemId }) fail("The cart doesn't contain the item $itemId.")
        cart.eds.remove(itemId)
        cart.recharge.keys.retainAll(cart.items.map { it.sku }.toSet())
        cart.payments.clear()
    }

    /** Moves the guest cart's items into the customer's cart; items that no longer fit are dropped with a note. */
    fun merge(guest: Cart, into: Cart): List<String> {
        val dropped = mutableListOf<String>()
        guest.items.toList().forEach { g ->
            try { add(into, g.sku, g.qty, g.bundle, false, g.direct) } catch (e: ApiError) { dropped.add(product(g.sku).name) }
        }
        guest.items.clear()
        carts.remove(guest.id)
        return dropped
    }

    /** Cities where a product can't go, for the city-change check. */
    fun blockedIn(cart: Cart, city: City) = cart.items.map { product(it.sku) }.filter { it.cities != null && city.code !in it.cities!! }

    fun coupon(code: String) = seed.coupons.firstOrNull { it.code.equals(code, true) }

    fun isVirtual(cart: Cart) = cart.items.isNotEmpty() && cart.items.all { product(it.sku).digital }

    fun totals(cart: Cart, codSelected: Boolean = cart.payments.any { it.code == "cashondelivery" }): Totals {
        val t = Totals()
        cart.items.forEach { t.subtotalIncl += unitPrice(cart, it) * it.qty; t.qty += it.qty }
        cart.items.forEach { val p = product(it.sku); t.saved += (basePrice(p) - unitPrice(cart, it)) * it.qty }
        t.subtotalIncl = round2(t.subtotalIncl)
        coupon(cart.coupon)?.let { c ->
            t.discount = round2(minOf(t.subtotalIncl, if (c.percent > 0) t.subtotalIncl * c.percent / 100 else c.amount))
        }
        val city = city(cart.city)
        t.shipping = if (cart.items.isEmpty() || isVirtual(cart) || t.subtotalIncl - t.discount >= seed.free_shipping_over) 0.0 else city?.shipping ?: 0.0
        t.codFee = if (codSelected) seed.payment_methods.firstOrNull { it.code == "cashondelivery" }?.fee ?: 0.0 else 0.0
        t.grand = round2(t.subtotalIncl - t.discount + t.shipping + t.codFee)
        t.tax = round2(t.grand * seed.vat_percent / (100 + seed.vat_percent))
        t.subtotal = round2(t.subtotalIncl * 100 / (100 + seed.vat_percent))
        t.paid = round2(cart.payments.filter { it.code in listOf("ewallet", "qitaf") }.sumOf { it.amount })
        t.saved = round2(t.saved + t.discount)
        return t
    }

    fun deliverySlots(): List<String> {
        val day = 24 * 3600 * 1000L
        return (1..3).flatMap { d ->
            val date = now("EEE dd MMM", Date(System.currentTimeMillis() + d * day))
            listOf("$date 09:00 - 13:00", "$date 16:00 - 21:00")
        }
    }

    // ---- orders ----
    /** Places an order from [cart]: stock is taken, the cart emptied; [status] follows the payment. */
    fun place(cart: Cart, customer: Customer?, payments: List<Payment>, status: String): Order {
        if (cart.items.isEmpty()) fail("Your cart is empty.")
        cart.items.forEach { checkQty(cart, product(it.sku), it.qty) }
        if (!isVirtual(cart) && cart.address == null) fail("Please choose a shipping address.")
        cart.items.filter { it.direct }.forEach { if (cart.recharge[it.sku].isNullOrBlank()) fail("Please enter the mobile number to recharge.") }
        val t = totals(cart, payments.any { it.code == "cashondelivery" })
        val o = Order(nextOrder, (100000000 + nextOrder).toString(), customer?.id, cart.id, cart.city)
        nextOrder++
        o.lines = cart.items.map { i ->
            val p = product(i.sku)
            val parts = if (p.type == "bundle") p.bundle.map { it.sku to it.qty * i.qty } else listOf(p.sku to i.qty)
            OrderLine(p.sku, p.name, i.qty, unitPrice(cart, i), p.digital, parts)
        }
        o.lines.forEach { l -> l.parts.forEach { (sku, q) -> product(sku).qty -= q }; product(l.sku).sold += l.qty }
        o.totals = t; o.payments = payments; o.status = status; o.address = cart.address; o.deliveryTime = cart.deliveryTime
        o.edsDevices = cart.items.count { it.id in cart.eds }
        val info = cart.guestInfo
        o.name = customer?.let { "${it.firstname} ${it.lastname}" }
            ?: info?.let { "${it.get("firstname")?.asString ?: ""} ${it.get("lastname")?.asString ?: ""}".trim() } ?: cart.address?.let { "${it.firstname} ${it.lastname}" } ?: ""
        o.email = customer?.email ?: info?.get("email")?.asString ?: ""
        o.mobile = customer?.mobile ?: info?.get("mobile")?.asString ?: cart.address?.telephone ?: ""
        o.token = token()
        payments.filter { it.code == "ewallet" }.forEach { redeemWallet(customer!!, it.amount, o) }
        orders.add(o)
        cart.items.clear(); cart.coupon = ""; cart.payments.clear(); cart.eds.clear(); cart.recharge.clear()
        cart.deliveryTime = ""; cart.otpVerified = false
        return o
    }

    fun redeemWallet(c: Customer, amount: Double, o: Order) {
        var left = amount
        c.wallet.filter { it.filter != "myrequest" && !it.is_redeemed }.forEach { t ->
            val take = minOf(left, t.transaction_amount - t.redeemed_amount)
            t.redeemed_amount = round2(t.redeemed_amount + take); left -= take
            if (t.redeemed_amount >= t.transaction_amount) t.is_redeemed = true
        }
        c.wallet.add(WalletTxn().apply {
            id = token(8); increment_id = o.number; filter = "myrequest"; transaction_amount = amount
            status = "used"; payment_mode = "order"; is_redeemable = false; created_at = now()
        })
    }

    /** Cancels an order: stock goes back; what was paid from the wallet or by card comes back to the wallet. */
    fun cancel(o: Order, reason: String) {
        if (o.status !in listOf("pending", "processing", "pending_payment")) fail("Order ${o.number} can't be canceled any more.")
        val empty = products.values.filter { outOfStock(it) }
        o.lines.forEach { l -> l.parts.forEach { (sku, q) -> product(sku).qty += q }; product(l.sku).sold -= l.qty }
        empty.filter { !outOfStock(it) }.forEach { p ->
            notify.filter { it.startsWith("${p.sku}:") }.forEach { println("[shop stand-in] back in stock, notifying ${it.substringAfter(':')}: ${p.name}") }
            notify.removeIf { it.startsWith("${p.sku}:") }
        }
        val paid = o.payments.filter { it.code == "ewallet" || (it.code == "payfort" && o.status != "pending_payment") }.sumOf { it.amount }
        val c = customers.firstOrNull { it.id == o.customerId }
        if (c != null && paid > 0) c.wallet.add(WalletTxn().apply {
            id = token(8); increment_id = o.number; filter = "myrefund"; transaction_amount = round2(paid)
            payment_mode = "online"; created_at = now()
        })
        o.status = "canceled"; o.cancelReason = reason
    }
}
