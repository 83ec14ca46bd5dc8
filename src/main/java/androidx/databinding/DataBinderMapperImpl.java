package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvolia.cfdevice.DataBinderMapperImpl());
    addMapper(new com.valvolia.systemsetting.DataBinderMapperImpl());
    addMapper(new com.valvolia.account.DataBinderMapperImpl());
  }
}
