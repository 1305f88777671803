package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it hands every layout lookup to the app's mapper, which
 * collects the mappers of the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cc.velnomex.kymeditation.DataBinderMapperImpl());
  }
}
