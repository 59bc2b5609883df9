package unnamed;

public interface ResultCallback7<ResultT> {
    void onSuccess(ResultT result);
}
