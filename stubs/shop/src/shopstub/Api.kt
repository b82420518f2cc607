// Stand-in for the shop's backend, which can't be had: the route table of the shop API stand-in.
// Each route the app's screens call (network/api/ApiService.kt) is answered from the Store; guest
// and customer variants of one operation share a handler.
package shopstub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import java.util.Date

class Api(private val s: Store) {
    private val list = mutableListOf<Route>()
    private val gson = Gson()
    private fun get(path: String, h: (Call) -> Any?) = list.add(Route("GET", path, h))
    private fun post(path: String, h: (Call) -> Any?) = list.add(Route("POST", path, h))
    private fun put(path: String, h: (Call) -> Any?) = list.add(Route("PUT", path, h))
    private fun delete(path: String, h: (Call) -> Any?) = list.add(Route("DELETE", path, h))

    // ---- who is asking ----
    private fun customer(c: Call) = s.customerByToken(c.token) ?: throw ApiError(401, "The consumer isn't authorized to access %resources.")
    private fun optCustomer(c: Call) = if (c.token.isEmpty()) null else s.customerByToken(c.token)
    private fun views(c: Call, u: Customer? = optCustomer(c)) = Views(s, c, u)
    /** The newer (B) gateway's answers come in an envelope: {status:{httpStatus,status,timestamp,errors}, body}. */
    private fun gateway(body: Any?) = mapOf("status" to mapOf("httpStatus" to "200", "status" to "OK", "timestamp" to Date().toString(), "errors" to emptyList<Any>()), "body" to body)

    private fun cityParam(c: Call, cart: Cart? = null): City {
        val code = c.q("city")?.takeIf { it.isNotBlank() && it != "null" }
        if (code != null) return s.city(code) ?: fail("We don't deliver to $code yet.")
        return cart?.city?.let { s.city(it) } ?: s.countryFor(c.lang).cities.first()
    }

    /** The cart a route works on: the guest cart named in the path, else the customer's cart from the token. */
    private fun cart(c: Call): Cart {
        val quote = c.params["quoteId"] ?: c.params["cartId"]
        val cart = if (quote != null) s.guestCart(quote) else s.customerCart(customer(c))
        if (c.q("city") != null || cart.city.isEmpty()) cart.city = cityParam(c, cart).code
        return cart
    }

    /** A cart-item route reached without a token (the cart screen does this for guests): the guest cart holding that item. */
    private fun cartOfItem(c: Call): Cart {
        if (c.params.containsKey("quoteId") || c.token.isNotEmpty()) return cart(c)
        return s.carts.values.firstOrNull { k -> k.customerId == null && k.items.any { it.id.toString() == c.p("itemId") } }
            ?: fail("The cart doesn't contain the item ${c.p("itemId")}.")
    }

    private fun cartItemBody(c: Call): JsonObject = c.body.getAsJsonObject("cartItem") ?: fail("cartItem is required.")
    private fun bundleChoice(item: JsonObject): List<String> =
        item.find("bundle_options")?.takeIf { it.isJsonArray }?.asJsonArray?.map { o ->
            o.asJsonObject.get("option_selections")?.let { if (it.isJsonArray) it.asJsonArray.joinToString(",") { e -> e.asString } else it.asString } ?: ""
        } ?: emptyList()

    private fun addressFrom(o: JsonObject?): Address? = o?.let { gson.fromJson(it, Address::class.java) }
    private fun addressCity(a: Address) = s.city(a.city_id) ?: s.seed.countries.flatMap { it.cities }.firstOrNull { it.name.equals(a.city, true) || it.name_ar == a.city }

    fun routes(): List<Route> {
        settingsAndCatalogue()
        carts()
        checkout()
        customers()
        ordersAndMoney()
        gatewayReturns()
        gatewayProducts()
        gatewayAccount()
        return list
    }

    // =============================== settings, CMS, catalogue ===============================
    private fun settingsAndCatalogue() {
        get("V1/site/settings") { c ->
            val v = views(c)
            val country = s.countryFor(c.lang)
            fun menu(cat: Category): Map<String, Any?> = mapOf(
                "id" to cat.id, "name" to v.name(cat), "slug" to cat.slug, "type" to "category", "image" to c.img(cat.slug),
                "icon_image" to c.img(cat.slug), "large_image" to c.img(cat.slug), "custom_theme_icon" to "",
                "web_category_image" to c.img(cat.slug), "third_party_name" to "", "visibility" to true,
                "product_count" to s.listed().count { s.inCategory(it, cat) }, "meta_title" to v.name(cat),
                "meta_description" to "", "meta_keywords" to "", "menu_products" to emptyList<Any>(),
                "children" to s.seed.categories.filter { it.parent == cat.id }.map { menu(it) })
            fun banners(group: String) = mapOf("title" to group.replace('_', ' '), "data" to s.seed.banners.filter { it.group == group }.map { b ->
                mapOf("id" to b.id, "type" to b.type, "linktext" to b.title, "description" to b.description,
                    "categoryid" to b.category, "slug" to b.slug, "largeimage" to c.img(b.slug), "mediumimage" to c.img(b.slug),
                    "smallimage" to c.img(b.slug))
            })
            listOf(mapOf(
                "menu" to s.seed.categories.filter { it.parent.isEmpty() }.map { menu(it) },
                "config" to mapOf(
                    "countries" to s.seed.countries.map { mapOf("id" to it.id, "country" to (if (c.ar) it.country_ar else it.country), "code" to it.code, "mobile_prefix_code" to it.mobile_prefix) },
                    "cities" to country.cities.map { mapOf("code" to it.code, "value" to v.cityName(it)) },
                    "ksa_cities" to country.cities.associate { it.code to v.cityName(it) },
                    "geo_fencing" to country.cities.associate { city -> city.code to s.fence(city).map { (la, ln) -> mapOf("lat" to String.format(java.util.Locale.US, "%.4f", la), "lng" to String.format(java.util.Locale.US, "%.4f", ln)) } },
                    "default_country_code" to country.code.uppercase(), "mobile_prefix_code" to country.mobile_prefix,
                    "currency_switcher" to s.seed.currency, "currency_code" to s.seed.currency),
                "banners" to listOf("banner", "top_split_carousel_banner", "down_split_carousel_banner", "full_screen_banner", "split_screen_banner").associateWith { banners(it) },
                "footer" to mapOf("support_email" to s.seed.support_email,
                    "socialmedia" to mapOf("title" to "Follow us", "data" to listOf("twitter", "facebook", "snapchat", "instagram").mapIndexed { i, n ->
                        mapOf("id" to (i + 1).toString(), "type" to "link", "linktext" to n, "categoryid" to "${c.origin}social/$n", "slug" to n, "largeimage" to c.img(n))
                    }),
                    "footer_icons" to mapOf("title" to "", "data" to emptyList<Any>()), "field_labels" to emptyList<Any>())))
        }

        get("V1/cmsPages/{slug}") { c ->
            val page = s.seed.pages[c.p("slug")] ?: fail("The CMS page ${c.p("slug")} doesn't exist.")
            listOf(mapOf("title" to (if (c.ar && page.title_ar.isNotEmpty()) page.title_ar else page.title), "content" to page.content))
        }

        get("V2/products/list") { c ->
            val v = views(c)
            val page = (c.q("searchCriteria[currentPage]") ?: c.q("currentPage"))?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = (c.q("searchCriteria[pageSize]") ?: c.q("pageSize"))?.toIntOrNull()?.coerceIn(1, 100) ?: 10
            val field = c.q("searchCriteria[sortOrders][0][field]") ?: "is_new"
            val dir = c.q("searchCriteria[sortOrders][0][direction]") ?: "DESC"
            var found = filterGroups(c).fold(search(c)) { acc, group -> acc.filter { p -> group.any { f -> f.matches(p) } } }
            found = when (field) {
                "price", "price_incl_tax" -> found.sortedBy { s.finalPrice(it) }
                "name" -> found.sortedBy { it.name }
                "bestseller", "top_selling" -> found.sortedBy { it.sold }
                "discount" -> found.sortedBy { s.discountPercent(it) }
                else -> found.sortedBy { it.id }
            }.let { if (dir.equals("DESC", true)) it.reversed() else it }
            mapOf("items" to found.drop((page - 1) * size).take(size).map { v.card(it) }, "total_count" to found.size,
                "sortby_filter_options" to listOf(Triple("Newest", "is_new", "DESC"), Triple("Price: low to high", "price", "ASC"),
                    Triple("Price: high to low", "price", "DESC"), Triple("Name", "name", "ASC"), Triple("Best selling", "bestseller", "DESC"))
                    .mapIndexed { i, (n, f, d) -> mapOf("id" to i + 1, "display_name" to n, "value" to f, "direction" to d) },
                "search_criteria" to mapOf("current_page" to page, "page_size" to size,
                    "filter_groups" to filterGroups(c).map { g -> mapOf("filters" to g.map { mapOf("field" to it.field, "value" to it.value, "condition_type" to it.cond) }) },
                    "sort_orders" to listOf(mapOf("field" to field, "direction" to dir))),
                "is_custom_theme" to false, "custom_theme_banners" to emptyList<Any>(), "custom_theme_category_slug" to "",
                "cheat_code_identifier" to "")
        }

        get("V1/filter/options") { c ->
            val found = filterGroups(c).filter { g -> g.all { it.field == "category_id" } }
                .fold(search(c)) { acc, group -> acc.filter { p -> group.any { f -> f.matches(p) } } }
            val prices = found.map { s.finalPrice(it) }
            fun group(title: String, field: String, attr: String, of: (Product) -> List<String?>) = mapOf("title" to title, "field" to field, "order" to "0",
                "options" to found.flatMap { p -> of(p) }.filterNotNull().groupingBy { it }.eachCount().toSortedMap().map { (label, n) ->
                    mapOf("label" to label, "value" to (s.attrId(attr, label)?.toDouble() ?: 0.0), "hash_code" to n, "isSelected" to false)
                })
            fun family(p: Product) = s.children(p).ifEmpty { listOf(p) }
            listOf(mapOf("title" to "Price", "field" to "price_incl_tax", "order" to "0", "options" to listOf(
                mapOf("label" to "min", "value" to (prices.minOrNull() ?: 0.0), "hash_code" to 0, "isSelected" to false),
                mapOf("label" to "max", "value" to (prices.maxOrNull() ?: 0.0), "hash_code" to 0, "isSelected" to false))),
                group("Brand", "manufacturer", "manufacturer") { listOf(it.brand) },
                group("Storage", "item_storage", "storage") { p -> family(p).map { it.storage } },
                group("Color", "color", "color") { p -> family(p).map { it.color } })
                .filter { g -> g["field"] == "price_incl_tax" || (g["options"] as List<*>).isNotEmpty() }
        }

        val detail = { c: Call, u: Customer? ->
            val p = s.product(c.p("sku"))
            if (u != null) { u.recent.remove(p.parent ?: p.sku); u.recent.add(0, p.parent ?: p.sku); if (u.recent.size > 20) u.recent.removeAt(20) }
            listOf(views(c, u).detail(p))
        }
        get("V2/product/detail/{sku}") { c -> detail(c, null) }
        get("V2/customer/product/detail/{sku}") { c -> detail(c, customer(c)) }

        get("V2/product/related/{sku}") { c ->
            val p = s.product(c.p("sku")).let { q -> q.parent?.let { s.products[it] } ?: q }
            val v = views(c)
            s.listed().filter { it != p && it.cats.any { cat -> cat in p.cats } }.sortedByDescending { it.sold }.take(8).map { v.card(it) }
        }

        get("V2/product/widgets") { c ->
            val u = optCustomer(c)
            val v = views(c, u)
            val all = s.listed().filter { !it.digital }
            fun row(title: String, items: List<Product>): Map<String, Any?> {
                val cat = items.flatMap { it.cats.take(1) }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key?.let { s.category(it) }
                return mapOf("title" to title, "category_info" to mapOf("id" to (cat?.id ?: ""), "slug" to (cat?.slug ?: "")), "products" to items.map { v.card(it) })
            }
            val liked = u?.let { (it.wishlist + it.recent + s.customerCart(it).items.map { i -> s.product(i.sku).parent ?: i.sku }).mapNotNull { sku -> s.products[sku] } } ?: emptyList()
            val inCart = u?.let { s.customerCart(it).items.map { i -> s.product(i.sku).parent ?: i.sku } } ?: emptyList()
            val recommended = all.filter { p -> p.sku !in inCart && (liked.isEmpty() || p.cats.any { cat -> liked.any { cat in it.cats } }) }
                .sortedByDescending { s.discountPercent(it) }.take(8)
            listOf(mapOf(
                "top_selling" to row(if (c.ar) "الأكثر مبيعاً" else "Top selling", all.sortedByDescending { it.sold }.take(8)),
                "new_arrivals" to row(if (c.ar) "وصل حديثاً" else "New arrivals", all.sortedByDescending { it.id }.take(8)),
                "recommended" to row(if (c.ar) "مقترحة لك" else "Recommended for you", recommended)))
        }

        get("V1/customer/recent/products/me") { c ->
            val u = customer(c)
            u.recent.mapNotNull { s.products[it] }.take(10).map { views(c, u).card(it) }
        }

        get("V1/landing/page/{slug}") { c ->
            val b = s.seed.banners.firstOrNull { it.slug == c.p("slug") } ?: fail("The page ${c.p("slug")} doesn't exist.")
            val items = s.category(b.category)?.let { cat -> s.listed().filter { s.inCategory(it, cat) } } ?: emptyList()
            val v = views(c)
            listOf(mapOf("id" to b.id, "main_image" to c.img(b.slug), "slug" to b.slug, "description" to b.description,
                "specification" to "", "content" to "<p>${b.description}</p>", "meta_title" to b.title, "meta_keywords" to "",
                "meta_description" to b.description, "is_direct_recharge" to (items.isNotEmpty() && items.all { it.recharge }),
                "items" to items.map { v.card(it) }))
        }

        val options = { c: Call ->
            val o = c.body.getAsJsonObject("options") ?: fail("options are required.")
            val parent = s.byId(o.text("configurable_id") ?: "")?.let { p -> p.parent?.let { s.products[it] } ?: p } ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
            fun pairs(key: String) = o.getAsJsonObject(key)?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
            val selected = pairs("selected_option")
            val want = pairs("existing_option") + selected
            fun value(k: Product, attr: String) = s.attrId(if (attr == "231") "color" else "storage", if (attr == "231") k.color else k.storage)
            val kids = s.children(parent)
            (kids.firstOrNull { k -> want.all { (a, v) -> value(k, a) == v } }
                ?: kids.sortedByDescending { s.stock(it) }.firstOrNull { k -> selected.all { (a, v) -> value(k, a) == v } })?.sku ?: ""
        }
        post("V1/guest/product/options", options)
        post("V1/customer/product/options") { c -> customer(c); options(c) }

        post("V1/stock/notifyme") { c ->
            val p = s.product(c.body.text("sku") ?: "")
            val contact = c.body.text("email")?.takeIf { it.isNotBlank() } ?: c.body.text("mobile")?.takeIf { it.isNotBlank() }
                ?: optCustomer(c)?.email ?: fail("Please enter your e-mail or mobile number.")
            if (!s.outOfStock(p)) fail("${p.name} is in stock, you can order it now.")
            if (!s.notify.contains("${p.sku}:$contact")) s.notify.add("${p.sku}:$contact")
            true
        }
    }

    private class Filter(val field: String, val value: String, val cond: String, val matches: (Product) -> Boolean)

    private fun search(c: Call): List<Product> {
        val term = (c.q("searchTerm") ?: "").trim()
        val cat = s.category(term) ?: c.q("category_id")?.let { s.category(it) }
        if (cat != null) return s.listed().filter { s.inCategory(it, cat) }
        val words = term.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return s.listed().filter { p ->
            val text = (listOf(p.name, p.sku, p.brand) + p.cats.mapNotNull { s.category(it) }.flatMap { listOf(it.name, it.name_ar, it.slug) }).joinToString(" ").lowercase()
            words.all { it in text }
        }
    }

    /** searchCriteria[filter_groups][i][filters][j][field|value|condition_type]: groups are ANDed, the filters of a group ORed. */
    private fun filterGroups(c: Call): List<List<Filter>> {
        val re = Regex("searchCriteria\\[filter_groups]\\[(\\d+)]\\[filters]\\[(\\d+)]\\[(field|value|condition_type)]")
        val parts = HashMap<Pair<Int, Int>, MutableMap<String, String>>()
        c.query.forEach { (k, v) -> re.matchEntire(k)?.groupValues?.let { g -> parts.getOrPut(g[1].toInt() to g[2].toInt()) { HashMap() }[g[3]] = v } }
        return parts.entries.groupBy { it.key.first }.toSortedMap().values.map { fs ->
            fs.sortedBy { it.key.second }.map { e ->
                val field = e.value["field"] ?: ""; val value = e.value["value"] ?: ""; val cond = e.value["condition_type"] ?: "eq"
                Filter(field, value, cond) { p -> matchFilter(p, field, value, cond) }
            }
        }
    }

    private fun matchFilter(p: Product, field: String, value: String, cond: String): Boolean {
        val family = s.children(p).ifEmpty { listOf(p) }
        fun id(v: String) = v.toDoubleOrNull()?.toInt()?.toString() ?: v
        return when (field) {
            "price_incl_tax", "price" -> { val n = value.toDoubleOrNull() ?: return true; if (cond == "to" || cond == "lteq") s.finalPrice(p) <= n else s.finalPrice(p) >= n }
            "manufacturer" -> s.attrId("manufacturer", p.brand) == id(value) || p.brand.equals(value, true)
            "item_storage" -> family.any { s.attrId("storage", it.storage) == id(value) || it.storage.equals(value, true) }
            "color" -> family.any { s.attrId("color", it.color) == id(value) || it.color.equals(value, true) }
            "category_id" -> value.split(",").mapNotNull { s.category(it) }.any { s.inCategory(p, it) }
            else -> true
        }
    }

    // =============================== carts ===============================
    private fun carts() {
        get("V1/carts/guest/create") { _ -> s.guestCart().id }
        get("V1/carts/mine/create") { c -> cart(c).id }

        val items = { c: Call -> val cart = cart(c); val v = views(c, cart.customerId?.let { optCustomer(c) }); cart.items.map { v.cartItem(cart, it) } }
        get("V1/carts/mine/items", items)
        get("V1/guest-carts/{quoteId}/items", items)

        val add = { c: Call ->
            val cart = cart(c)
            val body = cartItemBody(c)
            val item = s.add(cart, body.text("sku") ?: fail("sku is required."), body.text("qty")?.toDoubleOrNull()?.toInt() ?: 1,
                bundleChoice(body), c.q("clear").equals("true", true))
            views(c).cartItem(cart, item)
        }
        post("V1/carts/mine/items", add)
        post("V1/guest-carts/{quoteId}/items", add)

        val recharge = { c: Call ->
            val cart = cart(c)
            val body = cartItemBody(c)
            val p = s.product(body.text("sku") ?: fail("sku is required."))
            if (!p.recharge) fail("${p.name} can't be recharged directly.")
            views(c).cartItem(cart, s.add(cart, p.sku, body.text("qty")?.toDoubleOrNull()?.toInt() ?: 1, emptyList(), false, direct = true))
        }
        post("V2/cart/mine/direct-recharge/item", recharge)
        post("V2/guest-carts/{quoteId}/direct-recharge/item", recharge)

        val update = { c: Call ->
            val cart = cartOfItem(c)
            val qty = cartItemBody(c).text("qty")?.toDoubleOrNull()?.toInt() ?: fail("qty is required.")
            views(c).cartItem(cart, s.update(cart, c.p("itemId").toIntOrNull() ?: -1, qty))
        }
        put("V1/carts/mine/items/{itemId}", update)
        put("V1/guest-carts/{quoteId}/items/{itemId}", update)

        val remove = { c: Call -> s.remove(cartOfItem(c), c.p("itemId").toIntOrNull() ?: -1); true }
        delete("V1/carts/mine/items/{itemId}", remove)
        delete("V1/guest-carts/{quoteId}/items/{itemId}", remove)

        val numbers = { c: Call ->
            val cart = cart(c)
            val details = c.body.getAsJsonArray("recharge_details") ?: JsonArray()
            details.map { it.asJsonObject }.forEach { d ->
                val sku = d.text("sku") ?: ""
                if (cart.items.none { it.sku == sku }) fail("$sku is not in your cart.")
                val number = (d.text("recharge_number") ?: "").filter { it.isDigit() }
                if (number.isEmpty()) cart.recharge.remove(sku)
                else if (number.length !in 8..12) fail("Please enter a valid mobile number to recharge.")
                else cart.recharge[sku] = number
            }
            true
        }
        post("V1/direct-recharge/mine/number/save", numbers)
        post("V1/direct-recharge/guest/{quoteId}/number/save", numbers)

        val cityCheck = { c: Call ->
            val cart = cart(c)
            val city = s.city(c.p("city")) ?: fail("We don't deliver to ${c.p("city").ifEmpty { "this city" }} yet.")
            val v = views(c)
            val blocked = s.blockedIn(cart, city)
            if (blocked.isNotEmpty()) fail("${blocked.joinToString { it.name }} can't be delivered to ${v.cityName(city)}. Please remove it from your cart first.")
            val lat = c.q("lat")?.toDoubleOrNull()
            val lng = c.q("long")?.toDoubleOrNull()
            if (lat != null && lng != null && !s.inside(city, lat, lng)) fail("The chosen location is outside ${v.cityName(city)}.")
            cart.city = city.code
            listOf(mapOf("type" to "success", "message" to "Your cart is ready for delivery to ${v.cityName(city)}.",
                "data" to mapOf("disable_delivery_time" to s.isVirtual(cart))))
        }
        get("V1/carts/mine/{city}/city-change-validation", cityCheck)
        get("V1/guest-carts/{quoteId}/{city}/city-change-validation", cityCheck)

        post("V1/guest-to-customer/cart/items") { c ->
            val mine = cart(c)
            val guestId = c.body.text("cartId", "cart_id") ?: ""
            val guest = s.carts[guestId]?.takeIf { it.customerId == null }
            val moved = guest?.items?.size ?: 0
            val dropped = guest?.let { s.merge(it, mine) } ?: emptyList()
            mapOf("cart_id" to mine.id.toInt(), "msg" to (if (moved > 0) "${moved - dropped.size} item(s) from your guest cart were added to your cart." else ""),
                "abandoned_msg" to (if (dropped.isNotEmpty()) "Not added (no longer available): ${dropped.joinToString()}" else ""),
                "referal_promo_msg" to "")
        }
    }

    // =============================== checkout ===============================
    private fun guestMobile(cart: Cart) = cart.guestInfo?.text("mobile") ?: cart.address?.telephone ?: ""

    private fun paymentMethods(c: Call, cart: Cart): List<Map<String, Any?>> {
        val u = cart.customerId?.let { id -> s.customers.firstOrNull { it.id == id } }
        val virtual = s.isVirtual(cart)
        val paid = cart.payments.filter { it.code in listOf("qitaf", "ewallet") }
        return s.seed.payment_methods.sortedBy { it.order }.mapNotNull { m ->
            val t = s.totals(cart, m.code == "cashondelivery")
            val due = round2(t.grand - t.paid)
            val balance = if (m.code == "ewallet") u?.let { s.walletBalance(it) } ?: 0.0 else 0.0
            val enabled = when (m.code) {
                "cashondelivery" -> !virtual && cart.items.none { it.direct }
                "ewallet" -> u != null && balance >= due && due > 0
                "free" -> t.grand <= 0.0
                else -> due > 0
            } && (!m.requires_login || u != null)
            if (m.code == "free" && !enabled) return@mapNotNull null
            val done = paid.filter { it.code == m.code }.sumOf { it.amount }
            mapOf("code" to m.code, "title" to (if (c.ar && m.title_ar.isNotEmpty()) m.title_ar else m.title), "enabled" to enabled,
                "requires_login" to m.requires_login, "balance" to money(balance), "logo_image" to c.img(m.code),
                "paid_amount" to done, "paid_message" to (if (done > 0) "${money(done)} ${s.seed.currency} paid" else ""),
                "selected" to cart.payments.any { it.code == m.code }, "enabled_payments" to emptyList<String>(), "editable" to true,
                "order" to m.order, "amount_to_pay" to due, "notify_message" to "", "installment_tenures" to "",
                "allow_place_order" to (enabled && m.code != "qitaf"), "cod_fee" to money(if (m.code == "cashondelivery") m.fee else 0.0),
                "currency_code" to s.seed.currency, "allow_otp_verify" to (m.code == "cashondelivery"),
                "session_id" to (if (u != null) "bearer ${c.token}" else ""))
        }
    }

    private fun shippingResponse(c: Call, cart: Cart, error: String = ""): Map<String, Any?> {
        val methods = paymentMethods(c, cart)
        val t = s.totals(cart)
        return mapOf("totals" to views(c).totals(cart, t), "payment_methods" to methods,
            "extension_attributes" to mapOf("allow_place_order" to (t.grand - t.paid <= 0.0 || methods.any { it["enabled"] == true }),
                "payment_error_msg" to error, "allowed_payment_count" to methods.count { it["enabled"] == true },
                "allowed_payment_android_count" to methods.count { it["enabled"] == true },
                "allowed_payment_ios_count" to methods.count { it["enabled"] == true },
                "payment_methods_android" to methods, "payment_methods_ios" to emptyList<Any>(), "payment_methods" to methods))
    }

    private fun checkout() {
        val details = { c: Call ->
            val cart = cart(c)
            val u = cart.customerId?.let { id -> s.customers.firstOrNull { it.id == id } }
            val address = cart.address ?: u?.addresses?.firstOrNull { it.default_shipping } ?: u?.addresses?.firstOrNull()
            val t = s.totals(cart)
            listOf(mapOf("delivery_time_options" to (if (s.isVirtual(cart)) emptyList<String>() else s.deliverySlots()),
                "direct_recharge_products" to cart.items.filter { it.direct }.map { i -> s.product(i.sku).let { mapOf("sku" to it.sku, "name" to it.name, "recharge_number" to (cart.recharge[it.sku] ?: "")) } },
                "is_direct_recharge" to cart.items.any { it.direct }, "is_enable_promo" to cart.eds.isEmpty(), "is_virtual" to s.isVirtual(cart),
                "employee_discount" to (u?.employee == true), "shipping_address" to address, "billing_address" to address,
                "mobile" to (u?.mobile ?: guestMobile(cart)), "shipping_method_code" to "wassel_plus", "shipping_carrier_code" to "wassel_plus",
                "free_checkout" to (cart.items.isNotEmpty() && t.grand <= 0.0), "free_payment_code" to "free",
                "disable_remove_coupon" to false, "disable_coupon_error_msg" to "", "remember_new_card" to true, "new_token" to ""))
        }
        get("V1/customer/checkout/details/me", details)
        get("V1/guest/checkout/details/{quoteId}", details)

        val shipping = { c: Call ->
            val cart = cart(c)
            if (cart.items.isEmpty()) fail("Your cart is empty.")
            val info = c.body.getAsJsonObject("addressInformation") ?: fail("addressInformation is required.")
            val a = addressFrom(info.getAsJsonObject("shipping_address"))
            if (!s.isVirtual(cart)) {
                if (a == null || a.firstname.isBlank() || a.telephone.isBlank() || a.street.all { it.isBlank() }) fail("Please complete the shipping address (name, mobile and street).")
                val city = addressCity(a) ?: fail("We don't deliver to ${a.city} yet.")
                if (city.code != cart.city) fail("This address is in ${views(c).cityName(city)}; please change your city to ${views(c).cityName(city)} first.")
            }
            cart.address = a
            cart.payments.removeIf { it.code !in listOf("qitaf") }
            shippingResponse(c, cart)
        }
        post("V2/carts/mine/shipping-informations", shipping)
        post("V1/guest-carts/{quoteId}/shipping-informations", shipping)

        val totals = { c: Call ->
            val cart = cart(c)
            addressFrom(c.body.getAsJsonObject("addressInformation")?.getAsJsonObject("address"))?.let { a ->
                if (a.firstname.isNotBlank() && addressCity(a)?.code == cart.city) cart.address = a
            }
            views(c).totals(cart)
        }
        post("V1/carts/mine/totalsinformation", totals)
        post("V1/guest-carts/{quoteId}/totalsinformation", totals)

        val applyCoupon = { c: Call ->
            val cart = cart(c)
            val code = c.p("couponCode").trim()
            val cp = s.coupon(code) ?: fail("The coupon code \"$code\" is not valid.")
            if (cp.expires.isNotEmpty() && cp.expires < now("yyyy-MM-dd")) fail("The coupon code \"$code\" has expired.")
            if (cp.customers_only && cart.customerId == null) fail("Please sign in to use the coupon code \"$code\".")
            if (cart.items.isEmpty()) fail("Your cart is empty.")
            if (cart.eds.isNotEmpty()) fail("Coupons can't be combined with the employee discount.")
            val sub = s.totals(cart).subtotalIncl
            if (sub < cp.min) fail("The coupon code \"$code\" needs a subtotal of at least ${money(cp.min)} ${s.seed.currency}.")
            cart.coupon = cp.code
            cart.payments.clear()
            mapOf("msg" to "You used coupon code \"${cp.code}\": ${money(s.totals(cart).discount)} ${s.seed.currency} off.")
        }
        put("V1/customer/coupons/{couponCode}", applyCoupon)
        put("V1/guest/{quoteId}/coupons/{couponCode}", applyCoupon)

        val removeCoupon = { c: Call ->
            val cart = cart(c)
            if (cart.coupon.isEmpty()) fail("There is no coupon on your cart.")
            val old = cart.coupon
            cart.coupon = ""
            cart.payments.clear()
            mapOf("msg" to "The coupon code \"$old\" was removed.")
        }
        delete("V1/customer/coupons", removeCoupon)
        delete("V1/guest/{quoteId}/coupons", removeCoupon)

        val delivery = { c: Call ->
            val cart = if (c.token.isNotEmpty()) cart(c) else s.guestCart(c.body.text("quote_id", "quoteId", "cart_id") ?: "")
            val slot = c.body.text("delivery_time", "deliveryTime") ?: fail("Please choose a delivery time.")
            if (s.isVirtual(cart)) fail("Digital products need no delivery time.")
            if (slot !in s.deliverySlots()) fail("The delivery time \"$slot\" is not available.")
            cart.deliveryTime = slot
            true
        }
        post("V1/customer/order/deliverytime", delivery)
        post("V1/order/deliverytime", delivery)

        // Cash-on-delivery confirmation code, sent to the customer's or guest's mobile.
        val codSend = { c: Call ->
            val cart = cart(c)
            val mobile = cart.customerId?.let { customer(c).mobile } ?: guestMobile(cart)
            if (mobile.isEmpty()) fail("Please add your mobile number first.")
            s.sendOtp("cod:${cart.id}:$mobile", mobile)
            views(c).otp("A verification code was sent to $mobile.")
        }
        get("V2/otp/send", codSend)
        get("V1/guest/{quoteId}/otp/send", codSend)

        post("V2/otp/verify") { c ->
            val cart = cart(c)
            val mobile = customer(c).mobile
            s.checkOtp("cod:${cart.id}:$mobile", c.body.text("otp_code", "otpCode", "otp"))
            cart.otpVerified = true
            views(c).otp("Your mobile number is verified.")
        }

        // Guest: verifies either the cash-on-delivery code of a cart or the mobile number of guest checkout.
        post("V1/otp/verify") { c ->
            val cartId = c.body.text("cart_id", "cartId", "quote_id") ?: ""
            val mobile = c.body.text("mobile") ?: ""
            val cart = s.guestCart(cartId)
            val key = s.otps.keys.lastOrNull { it == "cod:$cartId:${guestMobile(cart)}" || it == "guest:$cartId:$mobile" }
                ?: fail("Please request a verification code first.")
            s.checkOtp(key, c.body.text("otp_code", "otpCode", "otp"))
            if (key.startsWith("cod:")) cart.otpVerified = true
            else cart.guestInfo = (cart.guestInfo ?: JsonObject()).apply { addProperty("mobile", mobile); addProperty("mobile_verified", true) }
            views(c).otp("Your mobile number is verified.")
        }

        post("V1/otp/send") { c ->
            val mobile = (c.body.text("mobile") ?: "").filter { it.isDigit() }
            val email = c.body.text("email") ?: ""
            val cart = s.guestCart(c.body.text("cart_id", "cartId") ?: "")
            if (mobile.length !in 8..12) fail("Please enter a valid mobile number.")
            if (email.isNotEmpty() && !email.contains("@")) fail("Please enter a valid e-mail address.")
            c.body.text("confirm_email")?.let { if (it.isNotEmpty() && !it.equals(email, true)) fail("The e-mail addresses don't match.") }
            s.sendOtp("guest:${cart.id}:$mobile", mobile)
            views(c).otp("A verification code was sent to $mobile.")
        }

        post("V1/guest/{cartId}/user-info") { c ->
            val cart = cart(c)
            val info = c.body.getAsJsonObject("guest_info") ?: fail("guest_info is required.")
            listOf("firstname", "email", "mobile").forEach { if (info.text(it).isNullOrBlank()) fail("Please enter your $it.") }
            if (!info.text("email")!!.contains("@")) fail("Please enter a valid e-mail address.")
            cart.guestInfo = info.deepCopy()
            true
        }

        val qitaf = { c: Call ->
            val cart = cart(c)
            val mobile = (c.q("mobile") ?: "").filter { it.isDigit() }
            if (mobile.length !in 8..12) fail("Please enter the mobile number registered with Qitaf.")
            val t = s.totals(cart)
            val due = round2(t.grand - t.paid)
            if (due <= 0) fail("Nothing is left to pay.")
            s.sendOtp("qitaf:${cart.id}:$mobile", mobile)
            listOf(mapOf("requestId" to s.token(12), "amount" to money(due), "mobile" to mobile))
        }
        post("V1/generateQitafPin", qitaf)
        post("V1/guest/{quoteId}/generateQitafPin", qitaf)

        // Records what the customer chose to pay with; wallet and Qitaf amounts are checked here.
        val confirm = { c: Call ->
            val cart = cart(c)
            if (cart.items.isEmpty()) fail("Your cart is empty.")
            val rows = c.body.getAsJsonArray("payment_details") ?: fail("payment_details are required.")
            rows.map { it.asJsonObject }.forEach { d ->
                val code = d.text("payment_code") ?: fail("payment_code is required.")
                val method = paymentMethods(c, cart).firstOrNull { it["code"] == code } ?: fail("The payment method $code is not available.")
                if (method["enabled"] != true) fail("${method["title"]} can't be used for this order.")
                val due = method["amount_to_pay"] as Double
                val amount = d.text("amount")?.toDoubleOrNull() ?: due
                if (amount <= 0 || amount > due + 0.01) fail("The amount must be between 0 and ${money(due)} ${s.seed.currency}.")
                when (code) {
                    "qitaf" -> s.checkOtp("qitaf:${cart.id}:${(d.text("mobile") ?: "").filter { it.isDigit() }}", d.text("otp"))
                    "cashondelivery" -> if (!cart.otpVerified) fail("Please verify your mobile number first.")
                }
                cart.payments.removeIf { it.code == code }
                cart.payments.add(Payment(code, round2(amount), d.text("tenure") ?: ""))
            }
            shippingResponse(c, cart)
        }
        post("V2/payment/confirm", confirm)
        post("V2/guest/{quoteId}/payment/confirm", confirm)

        val place = { c: Call ->
            val cart = cart(c)
            val u = cart.customerId?.let { customer(c) }
            val wanted = (c.body.getAsJsonArray("payments") ?: fail("payments are required.")).map { it.asJsonObject }
            val t0 = s.totals(cart, wanted.any { it.text("payment_code") == "cashondelivery" })
            val pays = wanted.map { d ->
                val code = d.text("payment_code") ?: fail("payment_code is required.")
                val amount = round2(d.text("amount")?.toDoubleOrNull() ?: 0.0)
                when (code) {
                    "qitaf" -> if (cart.payments.none { it.code == "qitaf" && it.amount == amount }) fail("Please confirm your Qitaf points first.")
                    "cashondelivery" -> { if (!cart.otpVerified) fail("Please verify your mobile number first."); if (s.isVirtual(cart)) fail("Cash on delivery is not available for digital products.") }
                    "ewallet" -> { if (u == null) fail("Please sign in to pay from your wallet."); if (s.walletBalance(u) < amount) fail("Your wallet balance is not enough.") }
                    "installment" -> if (cart.eds.isEmpty() || cart.tenure.isEmpty() || d.text("tenure") != cart.tenure) fail("Please choose your installment plan first.")
                    "stcpay" -> if (!validMobile(d.text("country_code") ?: "", d.text("mobile") ?: "")) fail("Please enter the mobile number registered with STC Pay.")
                    "payfort", "free" -> {}
                    else -> fail("The payment method $code is not available.")
                }
                Payment(code, amount, d.text("tenure") ?: "")
            }.let { l -> l.map { p -> if (p.code == "installment") Payment(p.code, round2(t0.grand - l.filter { it !== p }.sumOf { it.amount }), p.tenure) else p } }
            if (Math.abs(pays.sumOf { it.amount } - t0.grand) > 0.01) fail("The payments (${money(pays.sumOf { it.amount })}) don't match the order total (${money(t0.grand)} ${s.seed.currency}).")
            val status = when {
                pays.any { it.code == "payfort" } -> "pending_payment"
                pays.any { it.code == "cashondelivery" || it.code == "stcpay" } -> "pending"
                else -> "processing"
            }
            val o = s.place(cart, u, pays, status)
            mapOf("order_id" to o.id, "order_increment_id" to o.number)
        }
        post("V2/cart/mine/order", place)
        post("V2/guest/{quoteId}/order", place)

        // The result of a placed order's payment; card payments count only when the gateway reported success (status 14).
        val status = { c: Call ->
            val cart = cart(c)
            val id = c.body.text("orderId", "order_id")?.toDoubleOrNull()?.toInt()
            val o = s.orders.firstOrNull { it.id == id && it.quoteId == cart.id } ?: fail("The order $id doesn't exist.")
            if (o.status == "pending_payment") {
                val pf = c.body.getAsJsonObject("payFortDetails")
                if (pf?.text("status") == "14" && !pf.text("fort_id").isNullOrEmpty()) o.status = "processing"
                else {
                    restore(cart, o)
                    fail("The card payment was not completed${pf?.text("response_message")?.let { ": $it" } ?: ""}. Your order was canceled and the items are back in your cart.")
                }
            }
            mapOf("order_id" to o.id, "status" to o.status, "quote_id" to o.quoteId.toIntOrNull())
        }
        post("V1/customer/payment/order/status", status)
        post("V1/guest/{quoteId}/payment/order/status", status)

        // Leaving the payment step: an order still waiting for its card payment is canceled and its items return to the cart.
        val back = { c: Call ->
            val cart = cart(c)
            s.orders.lastOrNull { it.quoteId == cart.id && it.status == "pending_payment" }?.let { restore(cart, it) }
            cart.payments.clear(); cart.otpVerified = false
            true
        }
        get("V1/payment/return", back)
        get("V1/guest/{quoteId}/payment/return", back)
    }

    private fun restore(cart: Cart, o: Order) {
        s.cancel(o, "Payment not completed")
        o.lines.forEach { l -> try { s.add(cart, l.sku, l.qty, emptyList(), false) } catch (e: ApiError) { } }
    }

    // =============================== customers ===============================
    private fun validMobile(countryCode: String, mobile: String) = when (countryCode.trim('+')) {
        "968" -> mobile.length == 8 && mobile[0] in "79"
        "973" -> mobile.length == 8 && mobile[0] in "36"
        else -> mobile.length == 9 && mobile[0] == '5'
    }

    private fun checkPassword(p: String) {
        if (p.length < 8 || p.none { it.isDigit() } || p.none { it.isLetter() }) fail("The password needs at least 8 characters with letters and digits.")
    }

    private fun customers() {
        post("V1/customer/login") { c ->
            val email = c.body.text("username") ?: ""
            val u = s.customers.firstOrNull { it.email.equals(email.trim(), true) && it.password == c.body.text("password") && it.password.isNotEmpty() }
                ?: throw ApiError(401, "The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.")
            s.issueToken(u)
        }

        post("V1/customer/create") { c ->
            val r = c.body.getAsJsonObject("customer") ?: fail("customer is required.")
            val email = (r.text("email") ?: "").trim()
            val password = r.text("password") ?: ""
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail("Please enter a valid e-mail address.")
            if (s.customers.any { it.email.equals(email, true) }) fail("A customer with the same email address already exists.")
            checkPassword(password)
            if (r.text("firstname", "firstName").isNullOrBlank()) fail("Please enter your first name.")
            val u = Customer().apply {
                id = s.newCustomerId(); this.email = email; this.password = password
                firstname = r.text("firstname", "firstName") ?: ""; lastname = r.text("lastname", "lastName") ?: ""
                mobile = r.text("mobile") ?: ""; country_code = r.text("country_code") ?: country_code
                email_verified = false; referral = "REF" + s.token(6).uppercase()
            }
            s.customers.add(u)
            views(c, u).tokenResponse(u, s.issueToken(u), "Your account was created.")
        }

        // Social sign-in: the provider's user profile identifies the customer; a new e-mail gets a new account.
        post("V2/customer/mobile/sociallogin") { c ->
            val d = c.body.getAsJsonObject("data") ?: fail("data is required.")
            val profile = d.getAsJsonObject("user_profile") ?: fail("user_profile is required.")
            val id = profile.text("identifier") ?: fail("The sign-in provider gave no user id.")
            val type = d.text("type") ?: "social"
            val email = profile.text("email")?.trim() ?: ""
            val u = s.customers.firstOrNull { it.social == "$type:$id" } ?: s.customers.firstOrNull { email.isNotEmpty() && it.email.equals(email, true) }
                ?: Customer().apply {
                    this.id = s.newCustomerId(); this.email = email.ifEmpty { "$id@$type.invalid" }
                    firstname = profile.text("firstName", "firstname") ?: profile.text("displayName") ?: ""
                    lastname = profile.text("lastName", "lastname") ?: ""; referral = "REF" + s.token(6).uppercase()
                }.also { s.customers.add(it) }
            u.social = "$type:$id"
            views(c, u).tokenResponse(u, s.issueToken(u), "Signed in with $type.")
        }

        get("V1/customer/profile") { c -> customer(c).let { views(c, it).profile(it) } }

        // Change password: both passwords come in the JSON body ({"currentPassword":..,"newPassword":..}).
        put("V1/customers/me/password") { c ->
            val u = customer(c)
            if (u.password.isEmpty() || c.body.text("currentPassword") != u.password) fail("The password doesn't match this account. Verify the password and try again.")
            val password = c.body.text("newPassword") ?: ""
            checkPassword(password)
            u.password = password
            true
        }

        put("V1/customer/profile") { c ->
            val u = customer(c)
            val p = c.body.getAsJsonObject("customer") ?: fail("customer is required.")
            val mobile = (p.text("mobile") ?: u.mobile).filter { it.isDigit() }
            if (mobile.isNotEmpty() && !validMobile(u.country_code, mobile)) fail("Please enter a valid mobile number.")
            p.text("dob")?.takeIf { it.isNotEmpty() }?.let { if (!Regex("\\d{1,4}[-/]\\d{1,2}[-/]\\d{1,4}").matches(it)) fail("Please enter a valid date of birth.") }
            p.text("firstname")?.takeIf { it.isNotBlank() }?.let { u.firstname = it }
            p.text("lastname")?.let { u.lastname = it }
            p.text("dob")?.let { u.dob = it }
            p.text("gender")?.let { u.gender = it }
            var message = "Your profile was saved."
            if (mobile != u.mobile) {
                u.mobile = mobile; u.mobile_verified = false
                if (mobile.isNotEmpty()) { s.sendOtp("profile:${u.id}:$mobile", mobile); message = "Your profile was saved. Please verify $mobile with the code we sent." }
            }
            views(c, u).profile(u, "success", message)
        }

        get("V1/otp/resend") { c ->
            val u = customer(c)
            if (u.mobile.isEmpty()) fail("Please add your mobile number first.")
            if (u.mobile_verified) fail("Your mobile number is already verified.")
            s.sendOtp("profile:${u.id}:${u.mobile}", u.mobile)
            views(c, u).otp("A verification code was sent to ${u.mobile}.")
        }

        post("V1/customer/otp/verify") { c ->
            val u = customer(c)
            s.checkOtp("profile:${u.id}:${u.mobile}", c.body.text("otp_code", "otpCode", "otp"))
            u.mobile_verified = true
            views(c, u).otp("Your mobile number is verified.")
        }

        get("V1/customer/addresses") { c -> customer(c).addresses }

        post("V1/customer/address") { c ->
            val u = customer(c)
            val a = addressFrom(c.body.getAsJsonObject("address")) ?: fail("address is required.")
            if (a.firstname.isBlank() || a.telephone.isBlank() || a.street.all { it.isBlank() }) fail("Please enter the name, mobile number and street.")
            // An edit sends only the fields the customer filled in: the rest stay as they were.
            u.addresses.firstOrNull { it.customer_address_id == a.customer_address_id && a.customer_address_id != 0 }?.let { p ->
                if (a.city.isBlank() && a.city_id.isBlank()) { a.city = p.city; a.city_id = p.city_id }
                if (a.latitude.isBlank()) { a.latitude = p.latitude; a.longitude = p.longitude }
            }
            val city = addressCity(a) ?: fail("We don't deliver to ${a.city} yet.")
            a.city_id = city.code; a.city = city.name; a.country_id = s.countryOf(city).code.uppercase(); a.customer_id = u.id
            val old = u.addresses.firstOrNull { it.customer_address_id == a.customer_address_id && a.customer_address_id != 0 }
            if (old != null) u.addresses[u.addresses.indexOf(old)] = a
            else { a.customer_address_id = (s.customers.flatMap { it.addresses }.maxOfOrNull { it.customer_address_id } ?: 0) + 1; u.addresses.add(0, a) }
            if (a.default_shipping || u.addresses.size == 1) u.addresses.forEach { it.default_shipping = it === a; it.default_billing = it === a }
            listOf(a) + u.addresses.filter { it !== a }
        }

        delete("V1/customer/address/{id}") { c ->
            val u = customer(c)
            val a = u.addresses.firstOrNull { it.customer_address_id.toString() == c.p("id") } ?: fail("The address ${c.p("id")} doesn't exist.")
            u.addresses.remove(a)
            if (a.default_shipping) u.addresses.firstOrNull()?.let { it.default_shipping = true; it.default_billing = true }
            true
        }

        post("V1/wishlist/add/{productId}") { c ->
            val u = customer(c)
            val p = s.byId(c.p("productId")) ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
            val sku = p.parent ?: p.sku
            if (sku !in u.wishlist) u.wishlist.add(0, sku)
            true
        }
        delete("V1/wishlist/remove/{productId}") { c ->
            val u = customer(c)
            val p = s.byId(c.p("productId")) ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
            if (!u.wishlist.remove(p.parent ?: p.sku)) fail("${p.name} is not in your wishlist.")
            true
        }
        get("V1/wishlist/items/list") { c ->
            val u = customer(c)
            u.wishlist.mapNotNull { s.products[it] }.map { views(c, u).card(it) }
        }
    }

    // =============================== orders, wallet, cards, employee discount ===============================
    private fun orderStatusLabel(o: Order) = when (o.status) {
        "pending_payment" -> "Awaiting payment"; "pending" -> "Order placed"; "processing" -> "Processing"
        "canceled" -> "Canceled"; "complete" -> "Delivered"; else -> o.status
    }

    private fun orderDetail(c: Call, o: Order): List<Map<String, Any?>> {
        val steps = listOf("Order placed", "Processing", "Shipped", "Delivered")
        val reached = when (o.status) { "processing" -> 2; "complete" -> 4; "canceled", "pending_payment" -> 0; else -> 1 }
        val status = if (o.status == "canceled") listOf(mapOf("image" to c.img("canceled"), "order_status" to "Canceled", "step_status" to "completed"))
            else steps.mapIndexed { i, n -> mapOf("image" to c.img(n), "order_status" to n, "step_status" to if (i < reached) "completed" else "pending") }
        val t = o.totals
        val paid = o.payments.filter { it.code != "cashondelivery" && it.code != "stcpay" && (o.status != "pending_payment" || it.code != "payfort") }.sumOf { it.amount }
        val a = o.address
        return listOf(mapOf(
            "order_id" to o.id.toString(), "order_number" to o.number, "order_date" to now("dd MMM yyyy", o.created),
            "order_status" to orderStatusLabel(o), "order_state" to o.status, "name" to o.name, "currency_code" to s.seed.currency,
            "paid_amount" to money(paid), "waiting_amount" to money(if (o.status == "canceled") 0.0 else t.grand - paid),
            "payment" to views(c).segments(t), "payment_details" to o.payments.map { mapOf("code" to it.code, "icon" to c.img(it.code)) },
            "payment_method" to o.payments.joinToString { it.code }, "shipping_method" to "wassel_plus",
            "shipping" to (a?.let { mapOf("firstname" to "${it.firstname} ${it.lastname}".trim(), "telephone" to it.telephone, "street" to it.street, "city" to it.city, "postCode" to it.postcode) } ?: emptyMap()),
            "shipments" to listOf(mapOf("is_return_allowed" to false, "status" to status, "products" to o.lines.map { l ->
                val p = s.product(l.sku)
                mapOf("id" to p.id.toString(), "sku" to l.sku, "name" to l.name, "image" to c.img(l.sku), "meta_title" to l.name,
                    "price" to money(l.price), "currency_code" to s.seed.currency, "order_qty" to l.qty, "manufacturer" to p.brand,
                    "is_digital" to l.digital, "serial_number" to "", "pin_message" to "", "pins" to emptyList<Any>(), "status" to status)
            })),
            "status" to status, "order_cancel" to (o.status in listOf("pending", "processing")),
            "is_print_invoice" to (o.status != "canceled" && o.status != "pending_payment"), "is_return_allowed" to false,
            "store_address" to "Online store", "vat_reg_no" to "300000000000003", "delivery_time" to o.deliveryTime))
    }

    private fun customerOrder(c: Call, id: String) = customer(c).let { u -> s.orders.firstOrNull { it.customerId == u.id && (it.id.toString() == id || it.number == id) } }
        ?: fail("The order $id doesn't exist.")
    private fun guestOrder(quote: String, id: String) = s.orders.firstOrNull { it.customerId == null && it.quoteId == quote && (it.id.toString() == id || it.number == id) }
        ?: fail("The order $id doesn't exist.")

    private fun sameMobile(stored: String, given: String): Boolean {
        val a = stored.filter { it.isDigit() }.trimStart('0')
        val b = given.filter { it.isDigit() }.trimStart('0')
        return a.length >= 8 && b.length >= 8 && (a.endsWith(b) || b.endsWith(a))
    }

    private fun returnStatusLabel(r: ReturnRequest) = r.status.replace('_', ' ').replaceFirstChar { it.uppercase() }
    private fun returnDetails(r: ReturnRequest) = mapOf("return_id" to r.id, "request_number" to r.number, "reference_id" to r.order,
        "created_at" to r.created_at, "reason" to r.reason, "request_status" to returnStatusLabel(r), "request_type" to r.type,
        "preferred_time" to r.time, "box_type" to r.box)
    private fun returnProducts(c: Call, r: ReturnRequest) = r.skus.map { sku ->
        val p = s.products[sku]
        mapOf("meta_title" to (p?.name ?: sku), "image" to c.img(sku), "slug" to (p?.let { views(c).slug(it) } ?: ""),
            "return_status" to returnStatusLabel(r), "serial_number" to r.serial, "pin_message" to "")
    }

    /** A one-page PDF of the order, base64-encoded as the order screen expects. */
    private fun invoice(o: Order): String {
        val lines = listOf("Tax invoice", "Order ${o.number}   ${now("dd MMM yyyy", o.created)}", o.name, "") +
            o.lines.map { "${it.qty} x ${it.name}   ${money(it.price * it.qty)} ${s.seed.currency}" } +
            listOf("", "Discount: -${money(o.totals.discount)}", "Shipping: ${money(o.totals.shipping)}", "COD fee: ${money(o.totals.codFee)}",
                "VAT included: ${money(o.totals.tax)}", "Grand total: ${money(o.totals.grand)} ${s.seed.currency}")
        val text = "BT /F1 12 Tf 50 790 Td 16 TL " + lines.joinToString(" ") { "(" + it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").filter { ch -> ch.code < 128 } + ") '" } + " ET"
        val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objs.mapIndexed { i, obj -> out.length.also { out.append("${i + 1} 0 obj\n$obj\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return Base64.getEncoder().encodeToString(out.toString().toByteArray(Charsets.US_ASCII))
    }

    private fun txnJson(c: Call, t: WalletTxn) = mapOf("id" to t.id, "increment_id" to t.increment_id, "transaction_amount" to money(t.transaction_amount),
        "balance" to money(t.transaction_amount - t.redeemed_amount), "status" to (if (t.filter != "myrefund") t.status else if (t.is_redeemed) "redeemed" else if (t.is_redeemable) "redeemable" else t.status), "payment_mode" to t.payment_mode,
        "payment_type" to t.filter, "payment_image_url" to c.img(t.payment_mode), "transaction_date" to t.created_at.take(10),
        "created_at" to t.created_at, "updated_at" to t.created_at, "is_redeemable" to (t.is_redeemable && !t.is_redeemed),
        "is_redeemed" to t.is_redeemed, "is_cod" to (t.payment_mode == "cod"), "is_enabled" to (t.is_redeemable && !t.is_redeemed),
        "redeemed_amount" to money(t.redeemed_amount), "currency_code" to s.seed.currency, "expiry" to t.expiry)

    private fun refundMatches(t: WalletTxn, option: String) = when (option) {
        "redeemable" -> t.is_redeemable && !t.is_redeemed; "redeemed" -> t.is_redeemed
        "cod", "online" -> t.payment_mode == option; else -> true
    }

    /** The refunds picked for a withdrawal, with the transfer fee (1%, at least 5). */
    private fun withdrawal(u: Customer, body: JsonObject): Triple<List<WalletTxn>, Double, Double> {
        val ids = body.find("wallet_transaction_id")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
        if (ids.isEmpty()) fail("Please choose the refunds to withdraw.")
        val picked = ids.map { id -> u.wallet.firstOrNull { it.id == id } ?: fail("The transaction $id doesn't exist.") }
        picked.forEach { if (!it.is_redeemable || it.is_redeemed || it.filter == "myrequest") fail("The transaction ${it.increment_id} can't be withdrawn.") }
        val total = round2(picked.sumOf { it.transaction_amount - it.redeemed_amount })
        val fee = round2(maxOf(5.0, total * 0.01))
        if (total <= fee) fail("The amount is too small to withdraw.")
        return Triple(picked, total, fee)
    }

    private fun ordersAndMoney() {
        get("V2/customer/orders") { c ->
            val u = customer(c)
            val type = c.q("type") ?: c.q("status") ?: c.q("filter") ?: ""
            val page = (c.q("current_page") ?: c.q("currentPage") ?: c.q("searchCriteria[currentPage]"))?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = (c.q("page_size") ?: c.q("pageSize") ?: c.q("searchCriteria[pageSize]"))?.toIntOrNull()?.coerceIn(1, 50) ?: 10
            val mine = s.orders.filter { it.customerId == u.id }.reversed().filter { o ->
                when (type) { "completed" -> o.status == "complete"; "canceled" -> o.status == "canceled"; "ongoing" -> o.status !in listOf("complete", "canceled"); else -> true }
            }
            listOf(mapOf("total_count" to mine.size.toString(), "orders" to mine.drop((page - 1) * size).take(size).map { o ->
                mapOf("order_id" to o.id.toString(), "order_number" to o.number, "order_date" to now("dd MMM yyyy", o.created),
                    "order_status" to o.status, "status_label" to orderStatusLabel(o), "city" to (s.city(o.city)?.let { views(c).cityName(it) } ?: o.city),
                    "grand_total" to money(o.totals.grand), "currency_code" to s.seed.currency,
                    "products" to o.lines.map { mapOf("name" to it.name, "sku" to it.sku, "image" to c.img(it.sku), "price" to money(it.price), "currency_code" to s.seed.currency, "qty" to it.qty) })
            }))
        }
        get("V1/customer/order/{orderId}") { c -> orderDetail(c, customerOrder(c, c.p("orderId"))) }
        get("V1/guest/order/{quoteId}/{orderId}") { c -> orderDetail(c, guestOrder(c.p("quoteId"), c.p("orderId"))) }

        // Guest order tracking: the order number with the e-mail or mobile number given at checkout.
        post("V1/guest/check/order") { c ->
            val number = (c.body.text("order_id") ?: "").trim()
            val who = (c.body.text("user_name") ?: "").trim()
            val o = s.orders.firstOrNull { it.customerId == null && it.number == number && who.isNotEmpty() && (it.email.equals(who, true) || sameMobile(it.mobile, who)) }
                ?: fail("No order matches this order number and e-mail or mobile number.")
            listOf(mapOf("order_id" to o.id.toString(), "quote_id" to o.quoteId, "token" to o.token))
        }

        get("V1/order/cancel/reasons") { _ -> s.seed.cancel_reasons.map { mapOf("label" to it.label, "value" to it.value, "enable_texatarea" to it.enable_texatarea) } }
        fun reason(c: Call): String {
            val r = c.body.text("cancel_reason") ?: ""
            if (r.isBlank()) fail("Please choose a reason.")
            return s.seed.cancel_reasons.firstOrNull { it.value == r }?.label ?: r
        }
        post("V1/customer/order/cancel") { c -> s.cancel(customerOrder(c, c.body.text("order_id") ?: ""), reason(c)); true }
        post("V1/guest/order/cancel/{quoteId}") { c -> s.cancel(guestOrder(c.p("quoteId"), c.body.text("order_id") ?: ""), reason(c)); true }

        get("V1/generate/invoice/{orderId}") { c ->
            val o = customerOrder(c, c.p("orderId"))
            if (o.status == "canceled" || o.status == "pending_payment") fail("There is no invoice for order ${o.number}.")
            invoice(o)
        }
        post("V1/guest/generate/invoice") { c ->
            val token = c.body.text("token") ?: ""
            val o = s.orders.firstOrNull { it.customerId == null && token.isNotEmpty() && (it.token == token || it.quoteId == token) } ?: fail("The order for this link doesn't exist.")
            if (o.status == "canceled" || o.status == "pending_payment") fail("There is no invoice for order ${o.number}.")
            invoice(o)
        }

        get("V1/wallet/info") { c ->
            val u = customer(c)
            val open = u.wallet.filter { it.filter != "myrequest" && !it.is_redeemed }
            fun bal(mode: String) = open.filter { it.filter == "myrefund" && it.payment_mode == mode }.let { l ->
                mapOf("total" to money(l.sumOf { it.transaction_amount - it.redeemed_amount }),
                    "redeemable" to money(l.filter { it.is_redeemable }.sumOf { it.transaction_amount - it.redeemed_amount }),
                    "non_redeemable" to money(l.filter { !it.is_redeemable }.sumOf { it.transaction_amount - it.redeemed_amount }))
            }
            listOf(mapOf("total_balance" to money(s.walletBalance(u)), "currency_code" to s.seed.currency, "online_balance" to bal("online"),
                "cod_balance" to bal("cod"), "compensation_balance" to mapOf("total" to money(open.filter { it.filter == "compensation_refund" }.sumOf { it.transaction_amount - it.redeemed_amount })),
                "otp_expiry_time" to 120, "tradein_enabled" to false, "wallet_description" to "Refunds of canceled orders land here. Use them at checkout or withdraw them to your bank."))
        }

        get("V1/wallet/filters") { c ->
            val u = customer(c)
            fun group(filter: String, label: String, options: List<String>) = mapOf("label" to label, "count" to u.wallet.count { it.filter == filter },
                "filter_options" to options.map { mapOf("label" to it.replaceFirstChar { ch -> ch.uppercase() }, "value" to it) })
            listOf(mapOf("myrefund" to group("myrefund", "My refunds", listOf("all", "redeemable", "redeemed", "online", "cod")),
                "myrequest" to group("myrequest", "My requests", listOf("all")),
                "compensation_refund" to group("compensation_refund", "Compensation", listOf("all"))))
        }

        get("V1/wallet/transactions") { c ->
            val u = customer(c)
            val filter = c.q("filter") ?: "myrefund"
            val option = c.q("filter_options") ?: "all"
            val page = c.q("current_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val found = u.wallet.filter { it.filter == filter && refundMatches(it, option) }.reversed()
            listOf(mapOf("total_count" to found.size, "transactions" to found.drop((page - 1) * 10).take(10).map { txnJson(c, it) }))
        }

        post("V1/wallet/calculate/amount") { c ->
            val u = customer(c)
            val (picked, total, fee) = withdrawal(u, c.body)
            listOf(mapOf("amount_details" to mapOf("total" to money(total), "transaction_amount" to money(total), "transfer_fee" to money(fee),
                "withdrawal_amount" to money(total - fee), "currency_code" to s.seed.currency),
                "disclaimer" to "A transfer fee of ${money(fee)} ${s.seed.currency} applies. The money reaches your bank within 5 working days.",
                "payment_mode" to picked.map { it.payment_mode }.distinct().joinToString(), "wallet_transaction_id" to picked.map { it.id }))
        }

        post("V1/wallet/transaction") { c ->
            val u = customer(c)
            val (picked, total, fee) = withdrawal(u, c.body)
            picked.forEach { it.redeemed_amount = it.transaction_amount; it.is_redeemed = true }
            u.wallet.add(WalletTxn().apply {
                id = s.token(8); increment_id = "W" + picked.joinToString("") { it.increment_id }.takeLast(8); filter = "myrequest"
                transaction_amount = round2(total - fee); status = "pending"; payment_mode = "bank"; is_redeemable = false; created_at = now()
            })
            true
        }

        get("V2/return") { c ->
            val u = customer(c)
            listOf(mapOf("total_count" to u.returns.size.toString(), "returns" to u.returns.reversed().map { r ->
                mapOf("product_details" to returnProducts(c, r), "return_details" to returnDetails(r))
            }))
        }
        get("V1/return/{id}") { c ->
            val r = customer(c).returns.firstOrNull { it.id == c.p("id") } ?: fail("The return request ${c.p("id")} doesn't exist.")
            val order = s.orders.firstOrNull { it.number == r.order }
            val price = r.skus.sumOf { sku -> order?.lines?.firstOrNull { it.sku == sku }?.price ?: s.products[sku]?.let { s.finalPrice(it) } ?: 0.0 }
            listOf(mapOf("product_details" to returnProducts(c, r), "return_details" to returnDetails(r),
                "refund_details" to mapOf("currency_code" to s.seed.currency, "item_price" to money(price), "refunded_amount" to r.refunded?.let { money(it) },
                    "shipping_fees" to money(0.0), "cod_premium" to money(0.0))))
        }

        get("V2/mine/cards") { c ->
            val type = c.q("payment_type") ?: "all"
            customer(c).cards.filter { type == "all" || it.payment_type == type }
        }
        delete("V1/mine/cards/{id}") { c ->
            if (!customer(c).cards.removeIf { it.id == c.p("id") }) fail("The card ${c.p("id")} doesn't exist.")
            true
        }

        employeeDiscount()
    }

    private fun employee(c: Call): Customer = customer(c).also { if (!it.employee) fail("The employee discount is only for employees.") }
    private fun edsUsed(u: Customer) = s.orders.filter { it.customerId == u.id && it.status != "canceled" }.sumOf { it.edsDevices }
    private fun eligible(cart: Cart) = cart.items.filter { !s.product(it.sku).digital }

    private fun chosenItems(c: Call, cart: Cart, u: Customer): List<Item> {
        val ids = c.body.find("item_id", "itemId")?.let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asString } else listOf(it.asString) } ?: emptyList()
        if (ids.isEmpty()) fail("Please choose the products.")
        val items = ids.map { id -> eligible(cart).firstOrNull { it.id.toString() == id } ?: fail("The item $id can't get the employee discount.") }
        if (items.size > 2 - edsUsed(u)) fail("You can get the employee discount on ${maxOf(0, 2 - edsUsed(u))} more device(s).")
        return items
    }

    private fun edsPrice(i: Item) = round2(s.finalPrice(s.product(i.sku)) * (100 - s.seed.eds_discount_percent) / 100) * i.qty

    private fun tenures(cart: Cart, items: List<Item>): List<Map<String, Any?>> {
        val total = items.sumOf { edsPrice(it) }
        return listOf(6, 12, 24).map { n -> mapOf("tenure_label" to "$n months", "tenure_amount_per_month" to money(total / n), "tenure_value" to n.toString(), "selected_tenure" to (cart.tenure == n.toString())) }
    }

    private fun employeeDiscount() {
        get("V1/mine/employee-discount/items") { c ->
            val u = employee(c)
            val cart = cart(c)
            mapOf("eds_options" to mapOf("employee_discount" to true, "installment" to true, "selected_plan" to u.eds_plan,
                "total_eligible_device" to 2, "remaining_device" to maxOf(0, 2 - edsUsed(u)), "eligible_installment_amount" to money(10000.0)),
                "products" to eligible(cart).map { i ->
                    val p = s.product(i.sku)
                    mapOf("item_id" to i.id.toString(), "name" to p.name, "manufacturer" to p.brand, "product_price" to money(s.finalPrice(p) * i.qty),
                        "currency_code" to s.seed.currency, "employee_discount_price_formatted" to "${money(edsPrice(i))} ${s.seed.currency}",
                        "image" to c.img(p.sku), "qty" to i.qty, "is_selected" to (i.id in cart.eds))
                },
                "message" to if (eligible(cart).isEmpty()) "Add devices to your cart to use the employee discount." else "")
        }
        delete("V1/mine/employee-discount/items") { c ->
            val u = employee(c)
            val cart = cart(c)
            cart.eds.clear(); cart.tenure = ""; cart.payments.clear()
            u.eds_plan = ""
            true
        }
        post("V1/employee-discount/items/tenure") { c ->
            val u = employee(c)
            val cart = cart(c)
            val items = chosenItems(c, cart, u)
            if (items.sumOf { edsPrice(it) } > 10000.0) fail("Installments are available up to ${money(10000.0)} ${s.seed.currency}.")
            tenures(cart, items)
        }
        post("V1/employee-discount/items/save") { c ->
            val u = employee(c)
            val cart = cart(c)
            val items = chosenItems(c, cart, u)
            cart.eds.clear(); cart.eds.addAll(items.map { it.id }); cart.coupon = ""; cart.tenure = ""; cart.payments.clear()
            u.eds_plan = "discount"
            true
        }
        post("V2/employee-discount/items/save") { c ->
            val u = employee(c)
            val cart = cart(c)
            val items = chosenItems(c, cart, u)
            val ext = c.body.getAsJsonObject("extension_attributes")
            val pay = ext?.getAsJsonObject("confirm_payment")
            val tenure = pay?.text("tenure") ?: fail("Please choose the number of months.")
            tenures(cart, items).firstOrNull { it["tenure_value"] == tenure } ?: fail("$tenure months is not offered.")
            addressFrom(ext.getAsJsonObject("shipping_information")?.getAsJsonObject("addressInformation")?.getAsJsonObject("address"))
                ?.let { a -> if (a.firstname.isNotBlank() && addressCity(a)?.code == cart.city) cart.address = a }
            cart.eds.clear(); cart.eds.addAll(items.map { it.id }); cart.coupon = ""; cart.tenure = tenure
            u.eds_plan = "installment"
            listOf(mapOf("confirm_payment" to mapOf("amount" to (pay.get("amount")?.asInt ?: 0), "tenure" to tenure.toInt(),
                "payment_code" to (pay.text("payment_code", "paymentCode") ?: "installment"))))
        }
    }

    // =============================== gateway (B): product reviews, product comparison ===============================
    private fun gatewayProduct(c: Call) = s.byId(c.p("productUuid")) ?: s.product(c.p("productUuid"))
    private fun reviews(p: Product) = s.reviews.filter { it.sku == p.sku }
    private fun averageRating(r: List<Review>) = if (r.isEmpty()) "0.0" else (Math.round(r.map { it.rating }.average() * 10) / 10.0).toString()

    private fun gatewayProducts() {
        get("gateway/products/{productUuid}") { c ->
            val p = gatewayProduct(c)
            gateway(mapOf("productUuid" to p.id.toString(), "productCode" to p.sku, "productName" to p.name, "thumbImage" to c.img(p.sku)))
        }
        // Comments are the ratings that have a text, newest first, [pageNo] counting from 1.
        get("gateway/products/{productUuid}/comments") { c ->
            val page = c.q("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = c.q("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
            val comments = reviews(gatewayProduct(c)).filter { it.comment.isNotBlank() }.sortedByDescending { it.date }
            gateway(mapOf("totalItemsSize" to comments.size, "resultList" to comments.drop((page - 1) * size).take(size).map {
                mapOf("customerName" to it.name, "rating" to it.rating.toString(), "comment" to it.comment, "commentedDate" to it.date)
            }))
        }
        // Share of users per star, 5 down to 1, in whole percent.
        get("gateway/products/{productUuid}/ratings") { c ->
            val r = reviews(gatewayProduct(c))
            gateway(mapOf("averageRating" to averageRating(r), "totalUsersRated" to r.size.toString(),
                "totalApprovedComment" to r.count { it.comment.isNotBlank() }.toString(),
                "ratingPercentages" to (5 downTo 1).map { star -> r.count { it.rating == star }.let { n ->
                    mapOf("starCount" to star.toString(), "userCount" to n.toString(), "userPercentage" to (if (r.isEmpty()) 0 else n * 100 / r.size).toString())
                } }))
        }
        // The products named in productCodes (comma-separated); a configurable one is shown by its default choice.
        get("gateway/products/compare") { c ->
            val codes = c.q("productCodes")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
            gateway(mapOf("compareProducts" to codes.map { code ->
                val top = s.product(code)
                val p = s.priced(top)
                fun attr(key: String, name: String, nameAr: String, value: String?) = value?.takeIf { it.isNotEmpty() }?.let {
                    mapOf("attributeUuid" to "$key-$it", "classification" to "", "code" to key, "groupCode" to "", "name" to name,
                        "nameAr" to nameAr, "value" to it, "valueAr" to it, "valueId" to (s.attrId(key, it) ?: ""))
                }
                val attributes = listOfNotNull(attr("manufacturer", "Brand", "العلامة التجارية", top.brand), attr("color", "Color", "اللون", p.color),
                    attr("storage", "Storage", "السعة", p.storage), attr("warranty", "Warranty", "الضمان", top.warranty)) +
                    top.specs.mapNotNull { (k, v) -> attr(k.lowercase().replace(' ', '_'), k, k, v) }
                mapOf("productCode" to top.sku, "productId" to p.id.toString(), "productName" to p.name, "attributes" to attributes,
                    "netPriceInclTax" to money(s.finalPrice(p)), "discountAmount" to money(s.basePrice(p) - s.finalPrice(p)),
                    "discountPercent" to s.discountPercent(p).toString(), "averageRating" to averageRating(reviews(top)),
                    "totalUsersRated" to reviews(top).size.toString(), "mediaGalleries" to listOf(mapOf("large" to c.img(p.sku), "thumb" to c.img(p.sku))))
            }))
        }
    }

    // =============================== gateway (B): sign-in by one-time code, saved cards, order-item ratings ===============================
    /** The customer a one-time-code sign-in names, by mobile number or e-mail; the code is kept under that customer and target. */
    private fun otpCustomer(c: Call): Pair<Customer, String> {
        val mobile = c.body.text("mobileNumber") ?: ""
        val email = (c.body.text("email") ?: "").trim()
        val u = s.customers.firstOrNull { (mobile.isNotEmpty() && sameMobile(it.mobile, mobile)) || (email.isNotEmpty() && it.email.equals(email, true)) }
            ?: fail("No account is registered with this mobile number or e-mail.")
        return u to "login:${u.id}:${if (mobile.isNotEmpty()) u.mobile else u.email}"
    }

    private fun gatewayAccount() {
        // Sends a sign-in code; a new one may be asked for after [timer] seconds.
        post("gateway/otp/generate") { c ->
            val (_, key) = otpCustomer(c)
            s.sendOtp(key, key.substringAfterLast(':'))
            gateway(mapOf("timer" to 120, "message" to "A verification code was sent to ${key.substringAfterLast(':')}."))
        }
        // Exchanges the code for the customer's tokens; the access token serves the shop API's routes too. While an earlier
        // code sign-in's token still serves, the answer is 409 and the code stays valid, until the app asks to clear that session.
        post("gateway/otp/login") { c ->
            val (u, key) = otpCustomer(c)
            val code = c.body.text("otp")
            s.checkOtp(key, code)
            val live = s.codeSessions[u.id]?.takeIf { it in s.tokens }
            if (live != null && c.body.text("clearSession") != "true") {
                s.otps[key] = code!!.trim()
                throw ApiError(409, "This account is already signed in on another device. Confirm to sign out there and sign in here.")
            }
            live?.let { s.tokens.remove(it) }
            val token = s.issueToken(u).also { s.codeSessions[u.id] = it }
            gateway(mapOf("accessToken" to token, "refreshToken" to s.token(), "customerUuid" to u.id.toString()))
        }
        // A password reset for the customer with this e-mail: a new reset code replaces any earlier one.
        post("gateway/customers/forgot-password") { c ->
            val email = (c.body.text("email") ?: "").trim()
            val u = s.customers.firstOrNull { it.email.equals(email, true) } ?: fail("No account is registered with this e-mail.")
            s.resets[u.id] = s.code(6)
            println("[shop stand-in] password reset code for ${u.email}: ${s.resets[u.id]}")
            gateway(mapOf("message" to "A password reset code was sent to ${u.email}."))
        }
        // The customer's saved cards, of one payment code or (none given) all.
        get("gateway/customers/{customerUuid}/cards") { c ->
            val u = customer(c)
            if (u.id.toString() != c.p("customerUuid")) fail("These cards belong to another customer.")
            val cards = u.cards.filter { k -> c.q("paymentCode").let { it == null || it == k.payment_type } }
            gateway(mapOf("totalItemsSize" to cards.size, "resultList" to cards.map { k ->
                mapOf("uuid" to k.id, "cardHolderName" to k.card_holder_name, "cardNumber" to k.card_number, "cardType" to k.card_type,
                    "customerEmail" to u.email, "expiryMonth" to k.expiry_month, "expiryYear" to k.expiry_year, "paymentCode" to k.payment_type,
                    "siteCode" to (c.q("siteCode") ?: ""), "token" to k.token_name, "image" to k.image.ifEmpty { c.img(k.card_type) })
            }))
        }
        // A customer's rating of an item of one of their orders; it joins the product's reviews.
        post("gateway/reviews") { c ->
            val u = customer(c)
            val uuid = c.body.text("salesOrderItemUuid") ?: ""
            val line = s.orders.filter { it.customerId == u.id }.flatMap { it.lines }.firstOrNull { it.uuid == uuid } ?: fail("The ordered item $uuid doesn't exist.")
            val stars = c.body.text("rating")?.toIntOrNull() ?: 0
            if (stars !in 1..5) fail("Please give a rating from 1 to 5 stars.")
            s.reviews.add(Review().apply {
                sku = s.product(line.sku).parent ?: line.sku; name = "${u.firstname} ${u.lastname.take(1)}.".trim(); rating = stars
                comment = c.body.text("reviewComment") ?: ""; date = now("yyyy-MM-dd")
            })
            gateway(mapOf("message" to "Thank you for rating ${line.name}."))
        }
    }

    // =============================== gateway (B): returns placed in the app ===============================
    /** A customer's order that items can be returned from (neither canceled nor awaiting payment); its gateway uuid is its id. */
    private fun returnableOrder(u: Customer, uuid: String?) =
        s.orders.firstOrNull { it.customerId == u.id && it.id.toString() == uuid && it.status !in listOf("canceled", "pending_payment") }
            ?: fail("Nothing of the order $uuid can be returned.")
    /** The serial numbers of an ordered item, one per unit, each with its reservation. */
    private fun serials(o: Order, l: OrderLine) = (1..l.qty).map { n -> "SN${o.number}-${o.lines.indexOf(l) + 1}-$n" to "${l.uuid}-$n" }
    private fun returned(u: Customer, serial: String) = u.returns.any { it.serial == serial && it.status != "canceled" }
    private fun returnOption(list: List<ReturnOption>, uuid: String?, what: String) = list.firstOrNull { it.uuid == uuid } ?: fail("Please choose the $what.")
    private fun returnItem(c: Call) = customer(c).returns.firstOrNull { it.id == c.p("returnItemUuid") && it.serial.isNotEmpty() }
        ?: fail("The return ${c.p("returnItemUuid")} doesn't exist.")

    /** Checks one serial ({serialNumber, selectedOptions}) a return names for the item [uuid] of [o]: the return it makes, not yet placed. */
    private fun returnOf(u: Customer, o: Order, uuid: String?, serial: JsonObject): ReturnRequest {
        val line = o.lines.firstOrNull { it.uuid == uuid && !it.digital } ?: fail("The item $uuid of order ${o.number} can't be returned.")
        val number = serial.text("serialNumber") ?: ""
        if (serials(o, line).none { it.first == number }) fail("$number is not a serial number of ${line.name}.")
        if (returned(u, number)) fail("$number has already been returned.")
        val chosen = serial.getAsJsonObject("selectedOptions") ?: JsonObject()
        val why = returnOption(s.seed.return_reasons, chosen.text("reasonUuid"), "reason")
        val box = returnOption(s.seed.return_boxes, chosen.text("boxConditionUuid"), "condition of the box")
        val kind = returnOption(s.seed.return_types, chosen.text("returnTypeUuid"), "return type")
        if (box.uuid !in why.box || kind.uuid !in why.types) fail("“${why.value}” doesn't go with the box condition “${box.value}” and the return type “${kind.value}”.")
        val slot = chosen.text("preferredTimeSlot")?.takeIf { it in s.deliverySlots() } ?: fail("Please choose a pick-up time.")
        return ReturnRequest().apply {
            order = o.number; skus = listOf(line.sku); this.serial = number; reason = why.value; this.box = box.value; type = kind.value; time = slot
        }
    }
    private fun returnsOf(u: Customer, o: Order, request: JsonObject) = (request.getAsJsonArray("products") ?: JsonArray()).flatMap { p ->
        (p.asJsonObject.getAsJsonArray("serials") ?: JsonArray()).map { it.asJsonObject to returnOf(u, o, p.asJsonObject.text("uuid"), it.asJsonObject) }
    }.ifEmpty { fail("Please choose what to return.") }
    private fun photos(c: Call) = c.body.getAsJsonArray("files")?.map { it.asJsonObject } ?: emptyList()

    private fun gatewayReturns() {
        // The customer's returns, by order, newest first.
        get("gateway/returns") { c ->
            val byOrder = customer(c).returns.filter { it.serial.isNotEmpty() }.reversed().groupBy { it.order }
            gateway(mapOf("totalItemsSize" to byOrder.size, "resultList" to byOrder.map { (number, rs) ->
                val o = s.orders.first { it.number == number }
                mapOf("orderNumber" to number, "orderUuid" to o.id.toString(), "orderDate" to now("dd MMM yyyy", o.created), "createdAt" to rs.first().created_at,
                    "returnProductsDTOs" to rs.map { r -> o.lines.first { it.sku == r.skus[0] }.let { l ->
                        mapOf("itemUuid" to l.uuid, "sku" to l.sku, "name" to l.name, "currencyCode" to s.seed.currency, "thumbImage" to c.img(l.sku))
                    } })
            }))
        }
        // An order's items that can still be returned, each unit's serial, and the choices a return offers (the return's first step).
        get("gateway/orders/{orderUuid}/returns") { c ->
            val u = customer(c)
            val o = returnableOrder(u, c.p("orderUuid"))
            val options = mapOf(
                "boxOptionsDTOs" to s.seed.return_boxes.map { mapOf("boxConditionUuid" to it.uuid, "value" to it.value) },
                "returnTypeOptionDTOs" to s.seed.return_types.map { mapOf("returnTypeUuid" to it.uuid, "value" to it.value) },
                "reasonOptionsDTOs" to s.seed.return_reasons.map { mapOf("reasonUuid" to it.uuid, "value" to it.value, "boxConditionUuids" to it.box, "returnTypeUuids" to it.types) },
                "preferredTimeOptionDTOs" to s.deliverySlots().map { mapOf("preferredTimeUuid" to it, "value" to it) })
            gateway(mapOf("orderUuid" to o.id.toString(), "products" to o.lines.filter { l -> !l.digital && serials(o, l).any { !returned(u, it.first) } }.map { l ->
                mapOf("uuid" to l.uuid, "name" to l.name, "manufacturer" to s.product(l.sku).brand, "qty" to l.qty, "currencyCode" to s.seed.currency,
                    "amountWithTax" to money(l.price), "thumbImage" to c.img(l.sku), "optionList" to options,
                    "serials" to serials(o, l).map { (n, r) -> mapOf("serialNumber" to n, "reservationUuid" to r, "returnAllowed" to !returned(u, n)) })
            }))
        }
        // Whether the chosen serials, reason, box condition, return type and time make a return.
        post("gateway/returns/validation") { c ->
            val u = customer(c)
            val checked = returnsOf(u, returnableOrder(u, c.body.text("orderUuid")), c.body)
            gateway(mapOf("message" to "${checked.size} item(s) can be returned."))
        }
        // What the customer must know before returning a device of this maker for this reason.
        post("gateway/returns/disclaimer") { c ->
            customer(c)
            val why = returnOption(s.seed.return_reasons, c.body.text("reasonUuid"), "reason")
            val brand = c.body.text("manufacturer") ?: ""
            gateway(mapOf("disclaimerMessage" to why.disclaimer.replace("{brand}", brand), "disclaimerMessageAr" to why.disclaimer_ar.replace("{brand}", brand)))
        }
        // Places a return: the request (form part "returnRequest") names each serial's photos, which come as the form's files.
        post("gateway/returns") { c ->
            val u = customer(c)
            val request = c.body.getAsJsonObject("returnRequest") ?: fail("The return request is missing.")
            val o = returnableOrder(u, request.text("orderUuid"))
            val sent = photos(c)
            val placed = returnsOf(u, o, request).map { (e, r) ->
                val names = e.getAsJsonArray("images")?.map { it.asString } ?: emptyList()
                if (names.isEmpty()) fail("Please add photos of ${r.serial}.")
                r.images = names.map { n -> sent.firstOrNull { it.text("name") == n }?.let { "$n#${it.text("crc")}" } ?: fail("The photo $n wasn't received.") }.toMutableList()
                r
            }
            placed.forEach { r -> r.id = s.token(16); r.number = "R${o.number}-${u.returns.size + 1}"; r.created_at = now(); u.returns.add(r) }
            gateway(mapOf("message" to "Return ${placed.joinToString { it.number }} placed."))
        }
        get("gateway/returns/items/{returnItemUuid}") { c ->
            val r = returnItem(c)
            val l = s.orders.first { it.number == r.order }.lines.first { it.sku == r.skus[0] }
            gateway(mapOf("returnItemUuid" to r.id, "requestNumber" to r.number, "requestStatus" to returnStatusLabel(r), "itemUuid" to l.uuid,
                "sku" to l.sku, "name" to l.name, "nameAr" to l.name, "manufacturer" to s.product(l.sku).brand, "price" to money(l.price),
                "currencyCode" to s.seed.currency, "thumbImage" to c.img(l.sku), "serialNumber" to r.serial, "boxCondition" to r.box,
                "returnReason" to r.reason, "returnType" to r.type, "preferredTime" to r.time, "images" to r.images.map { c.img(it) }))
        }
        // New photos for a pending return: each replaces the photo of the same name, or is added.
        put("gateway/returns/items/{returnItemUuid}") { c ->
            val r = returnItem(c)
            if (r.status != "pending") fail("Return ${r.number} can't be changed any more.")
            val sent = photos(c).ifEmpty { fail("Please add a photo.") }
            sent.forEach { f ->
                val n = f.text("name") ?: ""
                val i = r.images.indexOfFirst { it.substringBefore('#') == n }
                if (i >= 0) r.images[i] = "$n#${f.text("crc")}" else r.images.add("$n#${f.text("crc")}")
            }
            gateway(mapOf("message" to "The photos of return ${r.number} were updated."))
        }
        post("gateway/returns/items/{returnItemUuid}/cancel") { c ->
            val r = returnItem(c)
            if (r.status != "pending") fail("Return ${r.number} can't be canceled any more.")
            r.status = "canceled"
            gateway(mapOf("message" to "Return ${r.number} was canceled."))
        }
    }
}
