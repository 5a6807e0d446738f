final class RegistrationKeyGenerator
{
    // per-position multipliers; only the first 30 entries are used
    private int[] primes = {57, 3, 2, 7, 22, 19, 11, 13, 23, 29, 37, 31, 67, 43, 47, 41, 43, 59, 63, 39, 69, 73, 71, 89, 23, 87, 79, 93, 91, 107, 103};

    // checksum value
    private long checksum;

    // input text and key type

    private String input;
    private String suffix;

    // computes the checksum for the normalized input and key type
    RegistrationKeyGenerator(String input, String keyType)
    {
        // Lowercasing and trimming make the key ignore case and surrounding spaces; null input
        // throws here.
        this.input = input.toLowerCase().trim();
        this.suffix = keyType;
        computeChecksum();
    }

    // mixes every character of input + key type into a checksum below Integer.MAX_VALUE
    private void computeChecksum()
    {
        // A null key type skips this, leaving checksum 0, which encodes as "0".
        if (input != null && suffix != null)
        {
            StringBuffer buffer = new StringBuffer(input);
            buffer.append(suffix);

            checksum = 1;

            for (int i = 0; i < buffer.length(); i++)
            {
                checksum = (checksum + ((primes[i % 30] * buffer.charAt(i)) % Integer.MAX_VALUE) * 23579 + 7L) % ((long) Integer.MAX_VALUE);
            }

            // Lifts low values by 715827882; anything at least that encodes to 8 base-18 digits,
            // as 18^7 is 612220032.
            if (checksum < (((long) Integer.MAX_VALUE) / 2))
            {
                checksum += (((long) Integer.MAX_VALUE) / 3);
                checksum = checksum % (long) Integer.MAX_VALUE;
            }

            if (checksum < 0)
            {

                checksum = ((long) Integer.MAX_VALUE) - 99;
            }
        }

    }

    // encodes the checksum in base 18, least significant digit first
    public final String encodeChecksum()
    {
        final String encoding = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer buffer = new StringBuffer();

        // Example: 40 gives "42" (4, then 2). Consumes checksum, so a second call returns "0".
        do
        {
            final long number = checksum % 18L;
            final char c = encoding.charAt((int) number);
            buffer.append(c);
            checksum /= 18L;
        }
        while (checksum != 0);

        return (buffer.toString());
    }

}
