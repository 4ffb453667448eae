/*
 * Parses sample JSON bodies into the Audiobookshelf response models with a reflective Moshi.
 * KotlinJsonAdapterFactory follows the Kotlin constructors, so each model's nullability and
 * defaults decide what happens to absent or extra fields.
 */
package org.alnetor.lissen.channel.audiobookshelf

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibrarySearchResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {
  private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

  @Test
  fun `login response reads the user and the default library`() {
    // The user has "token" but no "accessToken", so the latter must come back null; unknown keys
    // such as serverSettings are skipped.
    val json = """{"user":{"id":"u1","username":"anna","token":"t-1","type":"user"},
      "userDefaultLibraryId":"lib1","serverSettings":{"version":"2.17.0"}}"""
    val response = moshi.adapter(LoggedUserResponse::class.java).fromJson(json)!!

    assertEquals("u1", response.user.id)
    assertEquals("anna", response.user.username)
    assertEquals("t-1", response.user.token)
    assertNull(response.user.accessToken)
    assertEquals("lib1", response.userDefaultLibraryId)
  }

  @Test
  fun `bookmarks response reads every bookmark`() {
    // The time has a fraction and is compared with delta 0.0, and createdAt is too large for an
    // Int, so it must parse as a Long.
    val json = """{"bookmarks":[{"libraryItemId":"b1","time":61.5,"title":"Start","createdAt":1700000000000},
      {"libraryItemId":"b2","time":3.0,"title":"Other","createdAt":1700000000001}]}"""
    val response = moshi.adapter(BookmarksResponse::class.java).fromJson(json)!!

    assertEquals(listOf("b1", "b2"), response.bookmarks.map { it.libraryItemId })
    assertEquals(61.5, response.bookmarks[0].time, 0.0)
    assertEquals(1700000000000L, response.bookmarks[0].createdAt)
  }

  @Test
  fun `search response reads books, authors and series`() {
    val book = """{"id":"b1","media":{"numChapters":3,"metadata":{"title":"Dune","authorName":"Frank Herbert"}}}"""
    // The same book object sits in both the book list and a series, and "podcast" is empty; each
    // path must parse.
    val json = """{"book":[{"libraryItem":$book}],"authors":[{"id":"a1","name":"Frank Herbert"}],
      "series":[{"series":{"id":"s1"},"books":[$book]}],"podcast":[]}"""
    val response = moshi.adapter(LibrarySearchResponse::class.java).fromJson(json)!!

    assertEquals("Dune", response.book.single().libraryItem.media.metadata.title)
    assertEquals(3, response.book.single().libraryItem.media.numChapters)
    assertEquals("Frank Herbert", response.authors.single().name)
    assertEquals("b1", response.series.single().books.single().id)
  }

  @Test
  fun `a required field that is missing fails with Moshi's message`() {
    val error = assertThrows(JsonDataException::class.java) {
      moshi.adapter(LoggedUserResponse::class.java).fromJson("""{"userDefaultLibraryId":"lib1"}""")
    }
    // "$" is Moshi's path for the root object, where the required "user" key is missing.
    assertEquals("Required value 'user' missing at $", error.message)
  }
}
