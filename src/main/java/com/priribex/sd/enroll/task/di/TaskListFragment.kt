/*
 * load records the page it asks for and hands it to the subclass's request. onResult accepts only
 * results carrying this fragment's flag. On page 1 it replaces the list, on any other page it
 * appends, and then it records pageNum and tells the load-more module whether another page may
 * follow. hideLoading stops the pull-to-refresh spinner and fails a pending load-more so that it
 * can be retried. Subclasses supply only the adapter, the request and where a task keeps its link
 * and title.
 */
package com.priribex.sd.enroll.task.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.TaskContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.mvp.presenter.TaskPresenter

/**
 * One task list in pages: page 1 on start and on pull-to-refresh, the next page on load-more, and a
 * task that carries a link opens it in the app's web page. The six task fragments differ in their
 * list (flag and request), their adapter and where a task keeps its link and title.
 */
abstract class TaskListFragment<T>(private val flag: String) : BaseFragment<TaskPresenter>(), TaskContract.TaskView {

    /**
     * This is the list handed to createAdapter as its data. onResult changes it, and
     * notifyDataSetChanged then redraws the rows.
     */
    private val tasks = ArrayList<T>()
    /**
     * This is the last page whose result arrived, or 0 before any. Load-more always asks for
     * pageNum + 1.
     */
    private var pageNum = 0
    /**
     * This is the page of the latest request. onResult reads it to choose between replacing and
     * appending and then copies it into pageNum.
     */
    private var requestedPage = 1
    lateinit var adapter: BaseQuickAdapter<T, BaseViewHolder>

    abstract fun createAdapter(data: MutableList<T>): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun request(presenter: TaskPresenter, pageNum: Int)

    abstract fun linkOf(task: T): String?

    abstract fun titleOf(task: T): String?

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_task_list, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        adapter = createAdapter(tasks)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_task)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // For example, once pages 1 and 2 have arrived pageNum is 2, so scrolling to the end
        // requests page 3.
        adapter.loadMoreModule.setOnLoadMoreListener { load(pageNum + 1) }
        adapter.setOnItemClickListener { _, _, position ->
            val task = tasks[position]
            val url = linkOf(task)
            // A tap on a task with a null or empty link does nothing.
            if (!url.isNullOrEmpty()) {
                WebLauncher.openUrl(url, titleOf(task), null, this, null)
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_task).setOnRefreshListener { load(1) }
        // The first load is page 1, the same as a pull-to-refresh.
        load(1)
    }

    private fun load(page: Int) {
        requestedPage = page
        mPresenter?.let { request(it, page) }
    }

    override fun onResult(flag: String, data: Any) {
        // The presenter's results reach this view under several flags. Only this fragment's list
        // is taken, and any other result is ignored.
        if (flag != this.flag) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val page = data as List<T>
        // For example, a refresh sets requestedPage to 1, so the old rows are cleared before the
        // new page is added. A load-more of page 3 appends to the rows already shown.
        if (requestedPage == 1) {
            tasks.clear()
        }
        pageNum = requestedPage
        tasks.addAll(page)
        adapter.notifyDataSetChanged()
        // A page shorter than PAGE_SIZE, including an empty one, ends load-more for good. A full
        // page lets it fire again. If the last page is exactly full, one more request returns an
        // empty page and that ends it.
        if (page.size < TaskPresenter.PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun hideLoading() {
        // The spinner stops whichever load ended, including one that was not a refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_task).isRefreshing = false
        // a load-more that ended without a page (an error or a refused request) can be tried again
        if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(requireContext(), message)
    }

    override fun setData(data: Any?) {
    }
}
