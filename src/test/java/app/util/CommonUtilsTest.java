package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import norrizo.app.Models.TaxModel;

/**
 * Money rules behind the invoice and estimate totals: amounts round half up (away from zero) to
 * two decimals on their decimal value, percent and tax amounts are not rounded until the caller
 * rounds them.
 */
public class CommonUtilsTest {

    private static final double EXACT = 0.0;

    @Test
    public void roundsHalfUpNotToEven() {
        // Banker's rounding would give 2.12 and 0.12.
        assertEquals(2.13, CommonUtils.roundToTwoDecimals(2.125), EXACT);
        assertEquals(0.13, CommonUtils.roundToTwoDecimals(0.125), EXACT);
        assertEquals(2.13, CommonUtils.roundToTwoDecimalsText(2.125), EXACT);
        assertEquals(2.12, CommonUtils.roundToTwoDecimals(2.12499), EXACT);
    }

    @Test
    public void roundsTheDecimalValueNotItsBinaryNeighbour() {
        // 1.005 is stored as 1.00499999..., and Math.round(x * 100) / 100 would give 1.0.
        assertEquals(1.01, CommonUtils.roundToTwoDecimals(1.005), EXACT);
        assertEquals(1.01, CommonUtils.roundToTwoDecimalsText(1.005), EXACT);
        assertEquals(1.01, CommonUtils.parseRoundedDouble("1.005"), EXACT);
    }

    @Test
    public void roundsNegativeAmountsAwayFromZero() {
        // Math.round would give -2.12, rounding the half towards positive infinity.
        assertEquals(-2.13, CommonUtils.roundToTwoDecimals(-2.125), EXACT);
        assertEquals(-2.13, CommonUtils.roundToTwoDecimalsText(-2.125), EXACT);
        assertEquals(-3.34, CommonUtils.parseRoundedDouble("-3.335"), EXACT);
    }

    @Test
    public void parsesTrimmedAmountText() {
        assertEquals(20.0, CommonUtils.parseRoundedDouble(" 19.999 "), EXACT);
        assertEquals(62.5, CommonUtils.parseRoundedDouble("62.5"), EXACT);
    }

    @Test
    public void amountTextThatIsNotANumberCountsAsZero() {
        assertEquals(0.0, CommonUtils.parseRoundedDouble("abc"), EXACT);
        assertEquals(0.0, CommonUtils.parseRoundedDouble("12.5x"), EXACT);
        assertEquals(0.0, CommonUtils.parseRoundedDouble("$12"), EXACT);
        assertEquals(0.0, CommonUtils.parseRoundedDouble(""), EXACT);
        assertEquals(0.0, CommonUtils.parseRoundedDouble(null), EXACT);
    }

    @Test
    public void percentOfIsUnrounded() {
        assertEquals(36.0, CommonUtils.percentOf(15, 240), EXACT);
        assertEquals(100.0, CommonUtils.percentOf(20, 500), EXACT);
        assertEquals(-5.0, CommonUtils.percentOf(10, -50), EXACT);
        assertEquals(3.3333, CommonUtils.percentOf(33.333, 10), 1e-12);
        assertEquals(CommonUtils.percentOf(7.5, 80), CommonUtils.calculatePercentage(7.5, 80), EXACT);
    }

    @Test
    public void taxIsAmountTimesRateOverHundred() {
        assertEquals(16.5, CommonUtils.taxAmount(new TaxModel("VAT", 8.25f), 200), EXACT);
        assertEquals(0.625, CommonUtils.taxAmountForRate(5f, 12.5), EXACT);
        // A model without a rate adds no tax.
        assertEquals(0.0, CommonUtils.taxAmount(new TaxModel("none", null), 200), EXACT);
    }

    @Test
    public void taxRoundsHalfUpOnceRounded() {
        // 0.625 would become 0.62 with banker's rounding.
        assertEquals(0.63, CommonUtils.roundToTwoDecimals(CommonUtils.taxAmountForRate(5f, 12.5)), EXACT);
        // 8.25% of 199.99 is 16.499175.
        double tax = CommonUtils.taxAmount(new TaxModel("VAT", 8.25f), 199.99);
        assertEquals(16.50, CommonUtils.roundToTwoDecimals(tax), EXACT);
        assertEquals(216.49, CommonUtils.roundToTwoDecimals(199.99 + tax), EXACT);
        // The float rate 7.7f is 7.6999998...; only the rounded amount is exact.
        assertEquals(7.7, CommonUtils.taxAmountForRate(7.7f, 100), 1e-6);
        assertEquals(7.7, CommonUtils.roundToTwoDecimals(CommonUtils.taxAmountForRate(7.7f, 100)), EXACT);
    }
}
