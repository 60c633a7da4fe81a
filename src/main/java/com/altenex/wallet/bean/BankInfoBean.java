package com.altenex.wallet.bean;

import java.io.Serializable;

/**
 * Bank of a card number (根据银行卡号匹配开户信息), also the item type of the wallet's bound card
 * list in {@link MyLooseChangeBean}. The code reads no field of it: it is handed on as a whole.
 */
public class BankInfoBean implements Serializable {
}
