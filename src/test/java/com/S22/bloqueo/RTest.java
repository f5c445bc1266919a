/*
 * Checks by reflection that the ids in R are consistent: plain types get their own blocks of
 * unique ids, and styleable index fields map onto their arrays and attrs.
 */
package com.S22.bloqueo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

	@Test
	public void idsAreUniqueWithinATypeAndEachTypeHasItsOwnBlock() throws Exception {
		Map<Integer, String> blockOwners = new HashMap<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			// styleable holds arrays and indexes rather than ids, so the second test covers it.
			if (type == R.styleable.class) {
				continue;
			}
			Set<Integer> ids = new HashSet<>();
			Integer block = null;
			for (Field field : type.getDeclaredFields()) {
				String name = "R." + type.getSimpleName() + "." + field.getName();
				int id = field.getInt(null);
				assertTrue(name + " repeats an id", ids.add(id));
				assertEquals(name + " is outside 0x7f", 0x7f, id >>> 24);
				if (block == null) {
					// The first field fixes the type's block as the top 16 bits, e.g. 0x7f04 for
					// an id 0x7f040003, and every later field of the type must match it.
					block = id >>> 16;
				}
				assertEquals(name + " leaves its type's block", (int) block, id >>> 16);
			}
			// An empty type would leave block null, and this stops it before it is recorded as an
			// owner.
			assertNotNull(type.getSimpleName() + " holds no id", block);
			String owner = blockOwners.put(block, type.getSimpleName());
			assertTrue("block shared by " + owner + " and " + type.getSimpleName(), owner == null);
		}
		assertEquals(12, blockOwners.size());
	}

	@Test
	public void eachStyleableIndexPointsAtItsAttrAndCoversTheSet() throws Exception {
		Map<String, int[]> sets = new HashMap<>();
		for (Field field : R.styleable.class.getDeclaredFields()) {
			if (field.getType() == int[].class) {
				sets.put(field.getName(), (int[]) field.get(null));
			}
		}
		Map<String, Set<Integer>> named = new HashMap<>();
		for (Field field : R.styleable.class.getDeclaredFields()) {
			if (field.getType() != int.class) {
				continue;
			}
			String set = null;
			for (String candidate : sets.keySet()) {
				// The longest matching prefix wins, so with sets A and A_B present, a field named
				// A_B_c belongs to A_B.
				if (field.getName().startsWith(candidate + "_")
						&& (set == null || candidate.length() > set.length())) {
					set = candidate;
				}
			}
			assertNotNull(field.getName() + " names no set", set);
			String attr = field.getName().substring(set.length() + 1);
			int index = field.getInt(null);
			assertEquals("R.styleable." + field.getName(),
					R.attr.class.getField(attr).getInt(null), sets.get(set)[index]);
			// Together with the per-set count check below, distinct indexes mean every array slot
			// is named exactly once.
			assertTrue(field.getName() + " repeats an index",
					named.computeIfAbsent(set, s -> new HashSet<>()).add(index));
		}
		for (Map.Entry<String, int[]> set : sets.entrySet()) {
			assertEquals(set.getKey() + " has unnamed entries", set.getValue().length,
					named.getOrDefault(set.getKey(), Set.of()).size());
		}
	}
}
