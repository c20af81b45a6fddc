package com.lanrilia.dandan.backend;

/**
 * Tests only: the payment provider's notice that an order's amount due was paid (deposit 1 -> 2, first
 * payment 4 -> 5). The payment apps are not here and their stand-ins never pay, so nothing else does.
 */
public final class TestPayments {

    private TestPayments() {
    }

    public static boolean markPaid(BackendServer backend, String oid) {
        synchronized (backend.state) {
            return backend.state.markPaid(oid, "支付宝");
        }
    }
}
