package org.alnetor.lissen.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.UUID

private object UuidJsonAdapter {
  @ToJson
  fun toJson(uuid: UUID): String = uuid.toString()

  @FromJson
  fun fromJson(value: String): UUID = UUID.fromString(value)
}

/**
 * The one Moshi of the program: the generated adapters are found through @JsonClass, the models
 * without one are read by reflection.
 */
val moshi: Moshi =
  Moshi
    .Builder()
    .add(UuidJsonAdapter)
    .add(KotlinJsonAdapterFactory())
    .build()
