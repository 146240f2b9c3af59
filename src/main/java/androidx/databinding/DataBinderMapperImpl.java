package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app module's mapper. The module mapper is named
 * as a feature mapper, so it is loaded by name on the first binding lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galtelor.onlinecourse.DataBinderMapperImpl");
  }
}
