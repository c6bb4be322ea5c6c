/*
 * Checks IdcardValidator.isValidatedAllIdcard on 18-digit numbers (province code, a real date that
 * isn't in the future, the check digit, and X only in last place in either case), on 15-digit
 * numbers and on null, empty or wrong-length input.
 */
package com.elbetia.ruzhisheng.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IdcardValidatorTest {
    private final IdcardValidator validator = new IdcardValidator();

    @Test
    public void eighteenDigitsNeedProvinceDateAndCheckDigit() {
        assertTrue(validator.isValidatedAllIdcard("440301199003071230"));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
        // This number matches the valid X-ending one except for its check digit.
        assertFalse("check digit", validator.isValidatedAllIdcard("110105194912310021"));
        assertFalse("province", validator.isValidatedAllIdcard("990105194912310023"));
        assertFalse("no 31 February", validator.isValidatedAllIdcard("110105194902310026"));
        // A birth date in 2099 lies in the future.
        assertFalse("born in the future", validator.isValidatedAllIdcard("110105209912310029"));
        assertFalse("X only last", validator.isValidatedAllIdcard("1101051949123100X2"));
    }

    @Test
    public void fifteenDigitsAreCheckedAsTheirEighteenDigitForm() {
        // Inserting "19" after the six-digit area code gives 11010519491231002, whose check digit
        // is X as in the 18-digit case above, so this number passes.
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
        assertFalse("no 31 February", validator.isValidatedAllIdcard("110105490231002"));
        assertFalse("province", validator.isValidatedAllIdcard("990105491231002"));
        assertFalse("digits only", validator.isValidatedAllIdcard("11010549123100X"));
    }

    @Test
    public void missingOrOtherLengthsFail() {
        assertFalse(validator.isValidatedAllIdcard(null));
        assertFalse(validator.isValidatedAllIdcard(""));
        // Lengths 16 and 19 both fall between or outside the two accepted lengths.
        assertFalse(validator.isValidatedAllIdcard("1101051949123100"));
        assertFalse(validator.isValidatedAllIdcard("11010519491231002X0"));
    }
}
