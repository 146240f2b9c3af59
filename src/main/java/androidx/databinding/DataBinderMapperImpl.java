/*
 * Registers the app module's generated binding mapper, so lookups made through this merged mapper
 * reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galtelor.onlinecourse.DataBinderMapperImpl());
  }
}
