package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InfraredHowToUse(
    val title: String? = null,
    val description: String? = null,
    val hasIcon: Boolean? = null,
    val subItems: List<InfraredContentDetail>? = null,
    @Transient var isSelected: Boolean = false
)

@Serializable
data class InfraredContentDetail(
    val title: String? = null,
    val description: String? = null,
    val hasIcon: Boolean? = null
)
