package com.altenex.wallet.bean;

//选择到账提现账户相关的bean
public class ChooseBankBean {
}
