// Stand-in for paging-common-ktx's Config() builder function (the artifact isn't on Maven
// Central): builds the real PagedList.Config with the page size that the history list asks for.
package androidx.paging

fun Config(pageSize: Int): PagedList.Config = PagedList.Config.Builder().setPageSize(pageSize).build()
