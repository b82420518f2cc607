package com.solsato.mystore.utils.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp from it, and it lets
 * `GlideApp.with(..).as(PictureDrawable::class.java)` load SVG images.
 */
@GlideModule
class MyStoreGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    // No Glide modules are declared in the manifest.
    override fun isManifestParsingEnabled(): Boolean = false
}
