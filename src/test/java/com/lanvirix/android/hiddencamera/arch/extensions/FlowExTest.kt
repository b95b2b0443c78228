package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowExTest {

    @Test
    fun resultsPassThroughAndEachActionRunsForItsOwnKind() = runBlocking {
        val error = ErrorModel.Http.ApiError("404", "not found")
        val results = listOf(FlowResult.Success(7), FlowResult.Error(error), FlowResult.Success(8))
        val values = mutableListOf<Int>()
        val errors = mutableListOf<ErrorModel>()

        // Success, error, success: each action must see only its own kind, in order.
        val passed = flowOf(*results.toTypedArray())
            .onSuccess { values += it }
            .onError { errors += it }
            .toList()

        // The actions only observe, so every result, errors included, comes out unchanged and in
        // order.
        assertEquals(results, passed)
        assertEquals(listOf(7, 8), values)
        assertEquals(listOf<ErrorModel>(error), errors)
    }
}
