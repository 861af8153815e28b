/*
 * Parses config JSON into tacohoData with Gson and checks the mapping: collections and their mods,
 * the force_update block read into forceUpdate, and isValid, which is true for the full config and
 * false for an empty object. Missing keys keep defaults: force update off and version code -1, and
 * a collection without mods gets an empty list rather than null.
 */
package org.landato.mansionhouse

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.landato.mansionhouse.tacohomodel.tacohoData

class ConfigModelTest {
    @Test
    fun configJsonGivesCollectionsModsAdsAndForceUpdate() {
        val json = """{"ads":{"enable":true},"force_update":{"enable":true,"version_code":12},
            "collections":[{"name":"Furniture","mods":[{"name":"Chairs","imgs":["http://h/a.png"],
            "file":"http://h/chairs.mcpack","description":"Many chairs"}]},{"name":"Empty"}]}"""
        val data = Gson().fromJson(json, tacohoData::class.java)
        assertTrue(data.isValid())
        assertEquals(listOf("Furniture", "Empty"), data.collections.map { it.name })
        val mod = data.collections[0].mods[0]
        assertEquals("Chairs", mod.name)
        assertEquals("http://h/chairs.mcpack", mod.file)
        assertEquals(listOf("http://h/a.png"), mod.imgs)
        assertTrue(data.collections[1].mods.isEmpty())
        // force_update maps to forceUpdate, and version_code maps to versionCode.
        assertTrue(data.forceUpdate.enable)
        assertEquals(12, data.forceUpdate.versionCode)
    }

    @Test
    fun missingKeysKeepDefaults() {
        val data = Gson().fromJson("{}", tacohoData::class.java)
        assertFalse(data.isValid())
        assertFalse(data.forceUpdate.enable)
        assertEquals(-1, data.forceUpdate.versionCode)
    }
}
