package com.jalvavia.tvmanager.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A portal connection. Stored in the `Profile` table (the columns keep their stored names), kept
 * as JSON under the "portalUrl" preference and sent to the device service.
 */
@Serializable
@Entity(tableName = "Profile")
data class Profile(
    @PrimaryKey @ColumnInfo(name = "uuid") @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    @JvmField var url: String? = null,
    @ColumnInfo(name = "accessUrl") @JvmField var portalUrl: String? = null,
    @ColumnInfo(name = "path") @JvmField var portalPath: String? = null,
    @JvmField var username: String? = null,
    @JvmField var password: String? = null,
    @JvmField var code: String? = null,
    @JvmField var createDate: String? = null,
    @JvmField var expireDate: String? = null,
    @ColumnInfo(name = "macAddress") @JvmField var mac: String? = null,
    @JvmField var type: ProfileType? = null,
    @ColumnInfo(name = "enable") @JvmField var isActive: Boolean? = null,
    @JvmField var contentDownload: Boolean? = null,
    @JvmField var urlVisibility: Boolean? = null,
    @Ignore @JvmField var isDirect: Boolean? = null,
    @Ignore @JvmField var isLoading: Boolean? = null,
)
