/*
 * Two reflection tests over R's nested classes. The first reads every static int outside
 * R.styleable as a resource id and checks its package byte, its type byte and that it is unique.
 * The second resolves each R.styleable offset against its int[] table and R.attr. It then checks
 * each table's size and ordering.
 */
package com.jalderel.subdivformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class RTest {

    /** Job 1: every id is in package 0x7f, one type byte per class, no id repeated in a class. */
    @Test
    public void resourceIdsFollowTheAaptRule() throws Exception {
        Set<String> types = new TreeSet<>();
        // Shared across all classes, so a type byte already claimed by another class fails the
        // owner check.
        Map<Integer, String> typeOwner = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds tables and offsets, not ids; the second test covers it.
            if (type == R.styleable.class) {
                continue;
            }
            types.add(type.getSimpleName());
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // For example, 0x7f030001 gives type byte 0x03, and putIfAbsent returns the
                // earlier owner or null.
                String owner = typeOwner.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                if (owner != null) {
                    assertEquals(name + " type byte", owner, type.getSimpleName());
                }
                // ids is per class, so a repeat across classes is caught only through the type
                // byte.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        assertEquals(new TreeSet<>(Set.of("anim", "attr", "color", "dimen", "drawable", "id",
                "layout", "menu", "raw", "string")), types);
        // Each class claims at least one byte, so equal counts mean no class spans two bytes.
        assertEquals("one type byte per class", types.size(), typeOwner.size());
    }

    /** Job 2: each Table_x offset points at R.attr.x in its table, and each table ascends. */
    @Test
    public void styleableOffsetsPointAtTheirAttributes() throws Exception {
        Map<String, Integer> offsetsPerTable = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            // Skips the int[] tables, leaving only the Table_attr offset fields.
            if (field.getType() != int.class) {
                continue;
            }
            // With limit 2, "ColorPicker_color_wheel_radius" splits into "ColorPicker" and
            // "color_wheel_radius".
            String[] parts = field.getName().split("_", 2);
            int[] table = (int[]) R.styleable.class.getField(parts[0]).get(null);
            int attr = R.attr.class.getField(parts[1]).getInt(null);
            assertEquals(field.getName(), attr, table[field.getInt(null)]);
            offsetsPerTable.merge(parts[0], 1, Integer::sum);
        }
        for (String name : new String[] {"ColorBars", "ColorPicker"}) {
            int[] table = (int[]) R.styleable.class.getField(name).get(null);
            // The table needs exactly as many offsets as entries.
            assertEquals(name + " offsets", Integer.valueOf(table.length), offsetsPerTable.get(name));
            for (int i = 1; i < table.length; i++) {
                // Strict ascent also rules out a repeated attribute id within a table.
                assertTrue(name + " ascends at " + i, table[i - 1] < table[i]);
            }
        }
        assertEquals(2, offsetsPerTable.size());
    }
}
