package rs.zendenix.icmynet.utility.server;

import gnu.trove.map.TLongLongMap;
import gnu.trove.map.hash.TLongLongHashMap;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Special data structure for caching browsed elements
 *
 * It supports operations put(long element), isPresent(long element), remove(long element)
 * Elements are grouped into slots of 64: the slot number is the element without its lowest 6 bits,
 * and the lowest 6 bits select one bit in the 64-bit slot value.
 * Time complexity for methods put, isPresent and remove is O(1), with hash table such complexity is achieved
 *
 */

public class LookupCache {
    private static final float LOAD_FACTOR = 0.75f;
    private static final int INITIAL_CAPACITY = 10_000;
    private static final int OFFSET_LENGTH = 6;


    /**
     * Mask for the lowest 6 bits of an element, i.e. 0 . . . 0 0 1 1 1 1 1 1
     *
     * These bits give the position of the element inside its slot, so
     * numbers 0 . . . 63 share slot 0, numbers 64 . . . 127 share slot 1 and so on.
     */
    private static final long OFFSET_MASK = 63;

    /**
     * Hash table for storing and retrieving elements that have already been browsed.
     *
     * In this table, keys are slot numbers and values are 64-bit sets of the elements in that slot.
     * For fetching value, element needs to be divided by 64.
     * And therefore elements from range 0..63 will be kept in slot 0.
     */
    private TLongLongMap associativeCache = new TLongLongHashMap(INITIAL_CAPACITY, LOAD_FACTOR);

    /**
     * Marks the element as present.
     *
     * For example every element from {192, 193, . . . , 255} has slot number 3 after the last 6 bits are removed,
     * and the last 6 bits give the bit that is set in that slot.
     */
    public void put(long element) {
        //get slotNumber by removing the lowest OFFSET_LENGTH bits
        long key = element >> OFFSET_LENGTH;
        // An absent slot yields the map's no-entry value, used here as the empty bit set.
        long entry = associativeCache.get(key);

        entry = entry | (1L << (element & OFFSET_MASK));
        associativeCache.put(key, entry);
    }

    public boolean isPresent(long element) {
        // Arithmetic shift, so negative elements map to negative slots, e.g. -1 goes to slot -1,
        // bit 63.
        long key = element >> OFFSET_LENGTH;
        long entry = associativeCache.get(key);
        // Assumes the no-entry value is zero, the empty slot; a stored slot always has a bit set
        // because remove deletes emptied slots.
        if (entry == associativeCache.getNoEntryValue()) {
            return false;
        }
        return (entry & (1L << (element & OFFSET_MASK))) != 0L;
    }

    public void remove(long element) {
        long key = element >> OFFSET_LENGTH;
        long entry = associativeCache.get(key);

        // Dropping the slot when its last bit clears keeps size equal to the number of non-empty
        // slots.
        entry = entry & ~(1L << (element & OFFSET_MASK));
        if (associativeCache.getNoEntryValue() == entry) {
            associativeCache.remove(key);
        } else {
            associativeCache.put(key, entry);
        }
    }

    /**
     * Histogram counts how many slots hold each number of set bits, in ascending bit count.
     */
    public String getStatistics() {
        StringBuilder sb = new StringBuilder();
        sb.append("Size: " +  associativeCache.size() + "\n");
        sb.append("Histogram: " + "\n");

        Arrays.stream(associativeCache.values())
                .map(value -> Long.bitCount(value))
                .boxed()
                .collect(Collectors.toMap(value -> value, value -> 1, (v1, v2) -> v1 + v2))
                .entrySet()
                .stream()
                .sorted((e1, e2) -> Long.compare(e1.getKey(), e2.getKey()))
                .forEachOrdered((Map.Entry entry) -> {
                    sb.append(entry.getKey());
                    sb.append(" : \t");
                    sb.append(entry.getValue());
                    sb.append("\n");
                });

        return sb.toString();
    }

}
