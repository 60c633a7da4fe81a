/*
 * Holds the login base URL taken from DomainConfig, read once when the class initialises.
 */
package com.altenex.wallet.net;

import com.altenex.library.utils.domain.DomainConfig;

public class ConstantUrl {

    public static final String BASE_URL = DomainConfig.getDomain().getBaseUrlLogin();
}
