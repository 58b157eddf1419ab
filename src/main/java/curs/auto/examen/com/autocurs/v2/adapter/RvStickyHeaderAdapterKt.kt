@file:JvmName("RvStickyHeaderAdapterKt")

package curs.auto.examen.com.autocurs.v2.adapter

const val ADS_AFTER = 11
