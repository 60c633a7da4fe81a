/*
 * Stand-in for the app-level mapper that the data-binding compiler generates in the
 * androidx.databinding package: it merges the mappers of the modules that use data binding.
 * Here that is the wallet module, whose mapper brings in its own dependencies.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks; see MergedDataBinderMapper for the lookup order.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.altenex.wallet.DataBinderMapperImpl());
    }
}
