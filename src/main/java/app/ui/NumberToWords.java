/*
 * Spells a whole number in English using Indian grouping into hundreds, thousands, lakhs and
 * crores, recursing on quotient and remainder at each scale.
 */
package app.ui;

public class NumberToWords {
    public static final String[] ones = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten","Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    public static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String toWords(long number) {
        if (number < 0) {
            return "Minus " + toWords(-number);
        }
        // ones[0] is empty, so toWords(0) returns "" and a zero remainder adds nothing, since its
        // separator is skipped too.
        if (number < 20)
            return ones[(int) number];
        if (number < 100) {
            return tens[(int) (number / 10)] + (number % 10 == 0 ? "" : " ") + ones[(int) (number % 10)];
        }
        if (number < 1000) {
            // Example: 305 gives "Three Hundred and Five", while 300 gives "Three Hundred".
            return ones[(int) (number / 100)] + " Hundred" + (number % 100 == 0 ? "" : " and ") + toWords(number % 100);
        }
        if (number < 100000) {
            return toWords(number / 1000) + " Thousand" + (number % 1000 == 0 ? "" : " ") + toWords(number % 1000);
        }
        if (number < 10000000) {
            return toWords(number / 100000) + " Lakh" + (number % 100000 == 0 ? "" : " ") + toWords(number % 100000);
        }
        // Crores recurse, so 1,000,000,000 gives "One Hundred Crore".
        return toWords(number / 10000000) + " Crore" + (number % 10000000 == 0 ? "" : " ") + toWords(number % 10000000);
    }
}
