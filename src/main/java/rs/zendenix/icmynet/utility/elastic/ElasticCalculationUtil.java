/*
 * Static helpers that round doubles to BigDecimal values, plus binary volume units (powers of
 * 1024) and decimal throughput units (powers of 1000). Both one-argument rounders use the scale
 * NUM_OF_DECIMALS with half-even rounding. The Boolean overload either does the same or trims the
 * value to at most two decimals through DecimalFormat.
 */
package rs.zendenix.icmynet.utility.elastic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ElasticCalculationUtil {

    public static final int NUM_OF_DECIMALS = 1;

    /**
     * Volume steps are binary, so GIGA_VOLUME is 1024 cubed, 1073741824.
     */
    public static final double VOLUME_DIVIDER = 1024.0D;
    public static final double KILO_VOLUME = VOLUME_DIVIDER;
    public static final double MEGA_VOLUME = VOLUME_DIVIDER * VOLUME_DIVIDER;
    public static final double GIGA_VOLUME = KILO_VOLUME * MEGA_VOLUME;
    public static final double TERA_VOLUME = KILO_VOLUME * GIGA_VOLUME;

    /**
     * Throughput steps are decimal, so GIGA_THROUGHPUT is 1e9.
     */
    public static final double THROUGHPUT_DIVIDER = 1000.0D;
    public static final double KILO_THROUGHPUT = THROUGHPUT_DIVIDER;
    public static final double MEGA_THROUGHPUT = THROUGHPUT_DIVIDER * THROUGHPUT_DIVIDER;
    public static final double GIGA_THROUGHPUT = KILO_THROUGHPUT * MEGA_THROUGHPUT;
    public static final double TERA_THROUGHPUT = KILO_THROUGHPUT * GIGA_THROUGHPUT;
    

    public static String roundDecimalsString(double value) {
        return roundDecimals(value).toString();
    } 

    public static BigDecimal roundDecimals(double value) {
        // Going through Double.toString keeps 2.25 as exactly 2.25, so half-even gives 2.2 while
        // 2.35 gives 2.4; NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(NUM_OF_DECIMALS, RoundingMode.HALF_EVEN);
    }
    
    // If method is called with true two decimal numeric values will be formatted to two decimals
    public static BigDecimal roundDecimals(double value, Boolean twoDecimalPlaces){
        // A null flag throws NullPointerException on unboxing.
        if(twoDecimalPlaces){
            // Root locale symbols keep a dot as the decimal separator that Double.valueOf reads.
            DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            // DecimalFormat rounds half-even and drops trailing zeros, so 3.456 gives 3.46 but 2.5
            // stays 2.5 with scale 1, unlike the fixed scale of the other branch.
            return BigDecimal.valueOf(Double.valueOf(df2.format(value)));
        }else{
            return BigDecimal.valueOf(value).setScale(NUM_OF_DECIMALS, RoundingMode.HALF_EVEN);
        }
    }
}
