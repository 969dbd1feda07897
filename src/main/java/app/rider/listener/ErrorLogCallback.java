package app.rider.listener;

import t3.m_2;

/*
 * Formats the domain, code and message of a reported error.
 */
public final class ErrorLogCallback extends t3.c_2 {

    /**
     * d and c must be Strings and b an integral value, or formatting throws.
     */
    @Override
    public void b(m_2 error) {
        // The formatted text is not used.
        String.format(
                "domain: %s, code: %d, message: %s",
                (String) error.d,
                error.b,
                (String) error.c);
    }
}
