// Stand-in for the shop's backend, which can't be had: turns the Store's data into the JSON shapes
// the app's models read (field names as in their @SerializedName or property names).
package shopstub

/** JSON views over the store; one per request, so images point back at this server and names follow the language. */
class Views(val s: Store, val c: Call, val customer: Customer?) {
    val cur = s.seed.currency

    fun name(cat: Category) = if (c.ar && cat.name_ar.isNotEmpty()) cat.name_ar else cat.name
    fun cityName(city: City) = if (c.ar && city.name_ar.isNotEmpty()) city.name_ar else city.name
    fun slug(p: Product) = p.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    fun catName(p: Product) = p.cats.firstNotNullOfOrNull { s.category(it) }?.let { name(it) } ?: ""
    fun wished(p: Product) = customer?.wishlist?.any { it == p.sku || it == p.parent } == true

    /** {"231":"41","235":"52"}: the attribute values of the child shown for a configurable family. */
    fun defaults(p: Product): Map<String, String> {
        val shown = if (p.type == "configurable") s.defaultChild(p) else p
        if (shown?.parent == null) return emptyMap()
        return listOfNotNull(shown.color?.let { "231" to (s.attrId("color", it) ?: "") }, shown.storage?.let { "235" to (s.attrId("storage", it) ?: "") }).toMap()
    }

    /** Colour and storage choices of a configurable family; a value is available when an in-stock child has it with the other chosen values. */
    fun configOptions(p: Product): List<Map<String, Any?>>? {
        val parent = p.parent?.let { s.products[it] } ?: p.takeIf { it.type == "configurable" } ?: return null
        val kids = s.children(parent)
        val chosen = defaults(p)
        return listOf("231" to "color", "235" to "storage").mapNotNull { (id, attr) ->
            val values = kids.mapNotNull { k -> if (attr == "color") k.color else k.storage }.distinct()
            if (values.isEmpty()) return@mapNotNull null
            mapOf("id" to id, "label" to (if (c.ar) mapOf("color" to "اللون", "storage" to "السعة")[attr] else attr.replaceFirstChar { it.uppercase() }),
                "options" to values.map { v ->
                    val vid = s.attrId(attr, v) ?: ""
                    val ok = kids.any { k -> s.stock(k) > 0 && (if (attr == "color") k.color else k.storage) == v &&
                        chosen.filterKeys { it != id }.all { (oid, oval) -> s.attrId(if (oid == "231") "color" else "storage", if (oid == "231") k.color else k.storage) == oval } }
                    mapOf("label" to v, "value" to vid, "is_available" to ok)
                })
        }
    }

    fun bundled(p: Product) = p.bundle.mapIndexed { i, part ->
        val q = s.product(part.sku)
        mapOf("id" to q.id.toString(), "product_sku" to q.sku, "name" to q.name, "image" to c.img(q.sku),
            "price" to money(s.finalPrice(q)), "special_price" to (if (part.free) "0.00" else money(s.finalPrice(q))),
            "offer_percent" to (if (part.free) 100.0 else 0.0), "qty" to part.qty, "is_free" to part.free,
            "stock_status" to (s.stock(q) >= part.qty), "status" to "1", "slug" to slug(q), "currency_code" to cur,
            "options" to listOf(mapOf((i + 1).toString() to q.id.toString())))
    }

    fun card(p: Product): Map<String, Any?> {
        val shown = s.priced(p)
        val off = s.discountPercent(p)
        // Only recharge products carry isDirectRecharge (null is left out), so the others keep Add to cart and Buy now.
        return mapOf(
            "id" to p.id.toString(), "sku" to p.sku, "name" to p.name, "price" to money(s.basePrice(p)),
            "final_price" to money(s.finalPrice(p)), "special_price" to (if (off > 0) money(s.finalPrice(p)) else ""),
            "discount_percentage" to off, "currency_code" to cur, "thumb_image" to c.img(p.sku), "image" to c.img(p.sku),
            "slug" to slug(p), "category_name" to catName(p), "status" to "1",
            "custom_attributes" to listOf(mapOf("manufacturer" to p.brand, "isDirectRecharge" to p.recharge.takeIf { it })),
            "warranty_badge_icon" to p.warranty.takeIf { it.isNotEmpty() }?.let { c.img("warranty") },
            "isDigital" to p.digital, "is_out_of_stock" to s.outOfStock(p), "notify_me" to (s.outOfStock(p) && !p.digital),
            "is_in_wishlist" to wished(p), "is_preorder" to p.preorder, "is_serial" to false, "min_sale_qty" to 1,
            "max_sale_qty" to p.max, "is_order_individually" to true,
            "configurable_sku" to (if (p.type == "configurable") shown.sku else ""),
            "configurable_id" to (if (p.type == "configurable") p.id.toString() else ""),
            "config_options" to configOptions(p), "default_config_options" to defaults(p), "bundled_products" to bundled(p),
            "pins" to emptyList<Any>(), "serialNumber" to "", "pinMessage" to "", "flash_sale_detail" to flash(p))
    }

    /** Product page; a configurable family shows its default child, a child shows itself with the family's options. */
    fun detail(p0: Product): Map<String, Any?> {
        val p = if (p0.type == "configurable") s.defaultChild(p0) ?: p0 else p0
        val family = p.parent?.let { s.products[it] }
        val off = s.discountPercent(p)
        // Out of stock also where the product isn't sold in the city asked for.
        val out = s.outOfStock(p) || c.q("city")?.let { s.city(it) }?.let { p.cities?.contains(it.code) == false } == true
        val attrs = listOfNotNull(
            mapOf("code" to "manufacturer", "label" to "Brand", "value" to p.brand),
            p.color?.let { mapOf("code" to "color", "label" to "Color", "value" to it) },
            p.storage?.let { mapOf("code" to "item_storage", "label" to "Storage", "value" to it) }) +
            p.specs.map { (k, v) -> mapOf("code" to k.lowercase().replace(' ', '_'), "label" to k, "value" to v) }
        return mapOf(
            "id" to p.id.toString(), "name" to p.name, "product_sku" to p.sku, "configurable_id" to (family?.id?.toString() ?: ""),
            "type" to (family?.let { "configurable" } ?: p.type), "status" to "1", "price" to money(s.basePrice(p)),
            "final_price" to money(s.finalPrice(p)), "special_price" to (if (off > 0) money(s.finalPrice(p)) else ""),
            "discount_percentage" to off, "currency_code" to cur, "image" to c.img(p.sku),
            "media_gallery" to (1..3).map { mapOf("large" to c.img("${p.sku}-$it"), "thumb" to c.img("${p.sku}-$it")) },
            "description" to p.desc, "short_description" to p.desc.substringBefore(". "), "attributes" to attrs,
            "category_name" to catName(family ?: p), "manufacturer" to p.brand, "meta_title" to p.name,
            "is_digital" to p.digital, "is_in_cart" to false, "is_in_compare" to false, "is_in_wishlist" to wished(family ?: p),
            "is_out_of_stock" to out, "notify_me" to (out && !p.digital), "is_preorder" to p.preorder,
            "preorder_terms_conditions" to (if (p.preorder) "Ships when the product is released. You can cancel before it ships." else ""),
            "preorder_release_period" to (if (p.preorder) "4 weeks" else ""), "is_order_individually" to true,
            "min_sale_qty" to 1, "max_sale_qty" to p.max, "weight" to 1, "item_inventory_code" to p.sku,
            "enable_direct_recharge" to p.recharge, "config_options" to (configOptions(p) ?: emptyList<Any>()), "default_config_options" to defaults(p),
            "bundled_products" to bundled(p), "warranty_provider_name" to p.warranty, "warranty_provider_website" to "",
            "warranty_badge_icon" to "",
            "flash_sale_detail" to flash(p))
    }

    /** A product's flash sale while its special price lasts, as its card and its page carry it. */
    fun flash(p: Product) = p.special_to.takeIf { it > now() }?.let { end -> mapOf("deals_end_in" to end.replace('-', '/'),
        "discount_percentage" to s.discountPercent(p), "special_price" to money(s.finalPrice(p)),
        "remaining_qty_in_percentage" to "${100 * s.stock(p) / (s.stock(p) + p.sold).coerceAtLeast(1)}%") }

    fun cartItem(cart: Cart, i: Item): Map<String, Any?> {
        val p = s.product(i.sku)
        val unit = s.unitPrice(cart, i)
        val row = unit * i.qty
        val tax = row * s.seed.vat_percent / (100 + s.seed.vat_percent)
        val left = s.stock(p)
        val ext = mapOf(
            "amount_with_tax" to money(row), "can_add" to (i.qty < p.max && (p.preorder || i.qty < left)), "can_reduce" to (i.qty > 1),
            "can_remove" to true, "cart_msg" to (if (!p.preorder && left < i.qty) "Only $left left in stock" else ""),
            "category_name" to catName(p), "currency" to cur, "currency_code" to cur, "image_url" to c.img(p.sku),
            "is_configurable" to (p.parent != null), "is_custom_theme" to false, "is_digital" to p.digital,
            "is_in_wishlist" to wished(p), "is_thirdparty" to false, "net_amount" to money(s.totals(cart).subtotal), // the cart's net total (the cart screen shows the first row's as its total)
            "net_discount_amount" to money((s.basePrice(p) - unit) * i.qty), "net_tax_amount" to money(tax),
            "net_tax_percent" to money(s.seed.vat_percent), "product_id" to p.id.toString(), "raw_price" to money(s.basePrice(p)),
            "slug" to slug(p), "tax_amount" to money(tax), "total_amount" to money(row), "manufacturer" to p.brand,
            "availability_message" to (if (p.preorder) "Pre-order" else if (left > 0) "In stock" else "Out of stock"),
            "availability_status" to (if (left > 0 || p.preorder) "in_stock" else "out_of_stock"), "meta_title" to p.name,
            "bundle_options" to bundleOptions(p))
        return mapOf("item_id" to i.id, "sku" to p.sku, "name" to p.name, "price" to unit, "qty" to i.qty,
            "quote_id" to cart.id, "product_type" to p.type, "manufacturer" to p.brand, "extension_attributes" to ext,
            "product_option" to mapOf("extension_attributes" to mapOf("bundle_options" to bundleOptions(p))))
    }

    fun bundleOptions(p: Product) = p.bundle.mapIndexed { n, part ->
        mapOf("option_id" to n + 1, "option_qty" to part.qty, "option_selections" to listOf(s.product(part.sku).id))
    }

    fun segments(t: Totals) = listOfNotNull(
        seg("subtotal", "Subtotal", t.subtotalIncl),
        if (t.discount > 0) seg("discount", "Discount", -t.discount) else null,
        seg("shipping_fee_with_tax", "Shipping", t.shipping),
        if (t.codFee > 0) seg("cod_fee_with_tax", "Cash on delivery fee", t.codFee) else null,
        seg("net_total", "Total excluding VAT", t.grand - t.tax),
        seg("vat_amount", "VAT (${money(s.seed.vat_percent)}% included)", t.tax),
        seg("grand_total", "Grand total", t.grand))

    fun seg(code: String, title: String, v: Double) = mapOf("code" to code, "title" to title, "value" to money(v), "currencyCode" to cur)

    fun totals(cart: Cart, t: Totals = s.totals(cart)): Map<String, Any?> {
        val items = cart.items.map { i ->
            val unit = s.unitPrice(cart, i)
            val ex = unit * 100 / (100 + s.seed.vat_percent)
            mapOf("item_id" to i.id, "name" to s.product(i.sku).name, "qty" to i.qty, "price" to round2(ex),
                "base_price" to round2(ex), "price_incl_tax" to unit, "base_price_incl_tax" to unit,
                "row_total" to round2(ex * i.qty), "base_row_total" to round2(ex * i.qty), "row_total_incl_tax" to round2(unit * i.qty),
                "base_row_total_incl_tax" to round2(unit * i.qty), "tax_amount" to round2((unit - ex) * i.qty),
                "base_tax_amount" to round2((unit - ex) * i.qty), "tax_percent" to s.seed.vat_percent,
                "discount_amount" to 0.0, "base_discount_amount" to 0.0, "discount_percent" to 0.0,
                "row_total_with_discount" to round2(ex * i.qty), "options" to "[]",
                "extension_attributes" to mapOf("currency_code" to cur, "is_digital" to s.product(i.sku).digital,
                    "availability_status" to "in_stock", "availability_message" to ""))
        }
        val segs = segments(t)
        return mapOf(
            "grand_total" to t.grand, "base_grand_total" to t.grand, "subtotal" to t.subtotal, "base_subtotal" to t.subtotal,
            "discount_amount" to -t.discount, "base_discount_amount" to -t.discount,
            "subtotal_with_discount" to round2(t.subtotal - t.discount), "base_subtotal_with_discount" to round2(t.subtotal - t.discount),
            "shipping_amount" to t.shipping, "base_shipping_amount" to t.shipping, "shipping_discount_amount" to 0.0,
            "base_shipping_discount_amount" to 0.0, "tax_amount" to t.tax, "base_tax_amount" to t.tax,
            "shipping_tax_amount" to round2(t.shipping * s.seed.vat_percent / (100 + s.seed.vat_percent)),
            "base_shipping_tax_amount" to round2(t.shipping * s.seed.vat_percent / (100 + s.seed.vat_percent)),
            "subtotal_incl_tax" to t.subtotalIncl, "base_subtotal_incl_tax" to t.subtotalIncl,
            "shipping_incl_tax" to t.shipping, "base_shipping_incl_tax" to t.shipping, "quote_currency_code" to cur,
            "base_currency_code" to cur, "coupon_code" to cart.coupon, "items_qty" to t.qty, "items" to items,
            "total_segments" to segs, "weee_tax_applied_amount" to null,
            "extension_attributes" to mapOf("total_segments" to segs, "amount_to_paid" to money(t.grand - t.paid),
                "paid_amount" to money(t.paid), "saved_amount" to money(t.saved), "reward_points_balance" to 0.0,
                "reward_currency_amount" to 0.0, "base_reward_currency_amount" to 0.0))
    }

    fun otp(message: String, type: String = "success") = listOf(mapOf("type" to type, "message" to message))

    fun profile(u: Customer, type: String = "success", message: String = "") = listOf(mapOf(
        "id" to u.id, "email" to u.email, "firstname" to u.firstname, "lastname" to u.lastname, "mobile" to u.mobile,
        "country_code" to u.country_code, "dob" to u.dob.ifEmpty { null }, "gender" to u.gender,
        "is_email_verified" to u.email_verified, "is_mobile_verified" to u.mobile_verified,
        "referral_promo_code" to u.referral.ifEmpty { null }, "type" to type, "message" to message))

    fun tokenResponse(u: Customer, token: String, message: String) = listOf(mapOf("type" to "success", "message" to message,
        "data" to listOf(mapOf("customer_token" to token, "is_mobile_required" to u.mobile.isEmpty(),
            "is_mobile_verified" to u.mobile_verified, "mobile" to u.mobile, "email" to u.email, "type" to "customer"))))
}
