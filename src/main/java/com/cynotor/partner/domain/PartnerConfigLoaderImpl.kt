/*
 * Parses partner configurations from a JSON asset and keeps the last result, so repeated requests
 * for the same partner skip parsing. The asset text is memoized by readConfigJson.
 * loadConfiguration picks the object keyed by the partner's enum name and falls back to an
 * unknown-partner configuration when anything throws.
 */
package com.cynotor.partner.domain

import android.content.res.AssetManager
import com.google.gson.Gson
import com.cynotor.android.utils.FileUtils
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.partner.data.PartnerConfiguration
import org.json.JSONObject

class PartnerConfigLoaderImpl(private val assetManager: AssetManager, private val filename: String) :
    PartnerConfigLoader {
    private var partnerConfigJson: String? = null
    private var partnerConfig: PartnerConfiguration = PartnerConfiguration.empty()

    override fun loadConfiguration(partner: PartnerEnum): PartnerConfiguration {
        // On a cache hit the stored configuration is returned untouched. That only works because a
        // parsed result is copied with partnerEnum set to the requested partner.
        if (this.partnerConfig.partnerEnum != partner) {
            try {
                if (partner == PartnerEnum.NONE) {
                    this.partnerConfig = PartnerConfiguration.empty()
                }
                if (partner == PartnerEnum.UNKNOWN) {
                    this.partnerConfig = PartnerConfiguration.forUnknownPartner(partner.partnerName ?: "")
                } else {
                    val configJson = readConfigJson()
                    // If the asset could not be read, the previously stored configuration is
                    // returned unchanged.
                    if (configJson != null) {
                        // getJSONObject throws when the enum name is not a top-level key in the
                        // asset, which leads into the catch and its unknown-partner fallback.
                        val jsonPartnerConfig = JSONObject(configJson).getJSONObject(partner.name)
                        this.partnerConfig =
                            Gson().fromJson(jsonPartnerConfig.toString(), PartnerConfiguration::class.java)
                                .copy(partnerEnum = partner)
                    }
                }
            } catch (ex: Exception) {
                Snitcher.get().logger().logException(
                    "Partner ${partner.name} could not be loaded from the configuration file.",
                    ex
                )
                this.partnerConfig = PartnerConfiguration.forUnknownPartner(partner.partnerName ?: "")
            }
        }

        return this.partnerConfig
    }

    /**
     * A null read leaves the field null, so the asset is retried on the next call until some text
     * is obtained.
     */
    internal fun readConfigJson(): String? {
        if (partnerConfigJson == null) {
            partnerConfigJson = FileUtils.readAssetFile(assetManager, filename)
        }
        return partnerConfigJson
    }
}
