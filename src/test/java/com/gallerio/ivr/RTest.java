/*
 * Reflectively checks that R's nested-class id constants are distinct, start with 0x7f, and use
 * one type byte per class.
 */
package com.gallerio.ivr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
	@Test
	public void idsAreUniqueAndTypedByNestedClass() throws Exception {
		Set<Integer> ids = new HashSet<>();
		Set<Integer> typeBytes = new HashSet<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Set<Integer> types = new HashSet<>();
			for (Field field : type.getDeclaredFields()) {
				// getInt(null) reads each field as static, so any instance field here would throw.
				int id = field.getInt(null);
				assertEquals(field.toString(), 0x7f, id >>> 24);
				assertTrue("duplicate id " + field, ids.add(id));
				// Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
				types.add((id >> 16) & 0xff);
			}
			assertTrue(type + " mixes type bytes " + types, types.size() <= 1);
			// add returns false if an earlier nested class already used this type byte.
			assertTrue(type + " shares a type byte", types.isEmpty() || typeBytes.add(types.iterator().next()));
		}
		assertTrue(ids.contains(R.string.app_name));
	}
}
